package app.capture.pipeline

import app.capture.controls2.GroupSection

/**
 * The name ActionHandler's flash-row branch (kind 12) uses for [GroupSection.selected], the third
 * constructor argument of a group header row, which that branch fills with `true` or
 * `!group.collapsed` and then reads back to decide on the trailing connect row.
 */
fun GroupSection.isSelected(): Boolean = selected
