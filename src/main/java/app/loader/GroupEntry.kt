package app.loader

/** The name ItemMatcher uses for [GroupSettingState]: a flash group with its aggregate power setting. */
typealias GroupEntry = GroupSettingState
