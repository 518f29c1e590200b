package callbacks

/**
 * The name GroupSyncCoroutine's aggregate branch uses for [app.layout.CallbackAdapter]; kinds 13
 * and 14 are the reference to ComparableList.closest, the coercion of an aggregate setting.
 */
typealias SettingCallback = app.layout.CallbackAdapter
