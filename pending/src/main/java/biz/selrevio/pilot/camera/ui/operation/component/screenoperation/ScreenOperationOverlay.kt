/*
 * Holds the arguments of a ComposeTextUtils.ScreenOperationOverlay call so Compose can run it as a
 * (Composer, Int) block. invoke replays the name, size, focusable flag and the tap, double-click,
 * drag and move callbacks with the given Composer.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import flightsetting.ui.ComposeTextUtils

class ScreenOperationOverlay(
    private val name: String,
    private val width: Float,
    private val height: Float,
    private val focusable: Boolean,
    private val onTap: (Offset) -> Unit,
    private val onDoubleClick: (Offset) -> Unit,
    private val onDragStart: () -> Unit,
    private val onDragEnd: () -> Unit,
    private val onDragCancel: () -> Unit,
    private val onMove: (Offset, Direction) -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, i: Int) {
        // The Int argument is ignored. Only changed is adjusted, with its lowest bit set before
        // updateChangedFlags, and default is passed as is.
        ComposeTextUtils.ScreenOperationOverlay(
            name,
            width,
            height,
            focusable,
            onTap,
            onDoubleClick,
            onDragStart,
            onDragEnd,
            onDragCancel,
            onMove, p1, updateChangedFlags(changed or 0x00000001),
            default
        )
    }
}
