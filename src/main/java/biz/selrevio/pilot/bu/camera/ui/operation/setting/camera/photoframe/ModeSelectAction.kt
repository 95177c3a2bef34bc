/*
 * Calls the mode selection callback with the display mode captured for one item.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.camera.ui.VideoDisplayMode

internal class ModeSelectAction(private val onModeSelected: (VideoDisplayMode) -> Unit, private val item: VideoDisplayMode) : () -> Unit {
    override fun invoke() {
        onModeSelected(item)
    }
}
