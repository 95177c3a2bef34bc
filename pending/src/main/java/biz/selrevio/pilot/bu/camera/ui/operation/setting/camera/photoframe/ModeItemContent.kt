/*
 * Turns a video display mode and its selection callback into a (Composer, Int) content function
 * that renders DisplayModeSelector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.camera.ui.VideoDisplayMode
import screens.DisplayModeSelector

internal class ModeItemContent(private val mode: VideoDisplayMode,private val onModeSelected: (VideoDisplayMode) -> Unit,private val changed: Int) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, i: Int) {
        // The Int argument is unused. The captured mask with bit 0 set is passed instead.
        DisplayModeSelector(mode, onModeSelected, p1, updateChangedFlags(changed or 1))
    }
}
