package base

/**
 * The name ActionHandler's update branch uses for [base.BaseActivity], the activity
 * (CaptureActivity) the update flow starts over.
 */
typealias HostActivity = base.BaseActivity
