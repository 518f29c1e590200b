package app.capture.pipeline

import app.update.AppUpdateRepository
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * The name ActionHandler's update branch (kind 8) uses for [AppUpdateRepository.updateManager],
 * the repository's only AppUpdateManager. Its twin, app.handler.UpdateStateHandler, reads
 * `repository.updateManager` at the same step.
 */
val AppUpdateRepository.manager: AppUpdateManager
    get() = updateManager
