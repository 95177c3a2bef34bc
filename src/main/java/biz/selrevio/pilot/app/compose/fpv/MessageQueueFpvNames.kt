package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.ui.common.component.MessageQueue

/**
 * Shows (or refreshes) the snack-bar message [Id] (MessageQueue.findOrAddMessage); without a
 * colour it is Color.Unspecified (16), as in MessageQueue.showMessage.
 */
internal fun MessageQueue.showMessage(
    Id: String,
    text: String,
    actionLabel: String? = null,
    color: Long = 16L,
    persistent: Boolean = false,
    duration: Long = 0L
) {
    findOrAddMessage(Id, text, actionLabel, color, persistent, duration)
}
