package app.loader

/**
 * The name GroupLoader uses for [GroupFlow]: kind 0 turns each (scope, device power settings) pair
 * of a flash group into its group entry.
 */
typealias ChainedFlow = GroupFlow
