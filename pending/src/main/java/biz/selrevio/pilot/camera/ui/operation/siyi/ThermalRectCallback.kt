/*
 * Handles a selected Rect by sending it to one of two view model calls, after discarding
 * selections that are too small. Both sides must exceed 10 dp after conversion with the given
 * density. The thermalAI state, read on every call, then chooses between a tracking request and a
 * one-time crop. Both paths pass the edges truncated to Ints plus the current size from the shared
 * state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.log.Log2
import units.toDp

class ThermalRectCallback(
    private val density: Density,
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>,
    private val thermalAI: MutableState<Boolean>
) : (Rect) -> Unit {
    override fun invoke(rect: Rect) {
        val wd = toDp(rect.width.toInt(), density)
        // Width and height must each be strictly greater than 10 dp; a rect exactly 10 dp wide is
        // rejected.
        if (wd > 10.dp && toDp(rect.height.toInt(), density) > 10.dp) {
            if (thermalAI.value) {
                controlViewModel.trackRect(rect.left.toInt(), rect.top.toInt(),
                    rect.right.toInt(),
                    rect.bottom.toInt(),
                    Size(size.value.width, size.value.height)
                )
            } else {
                // The crop path builds an android.graphics.Rect from the same truncated edges that
                // the tracking path passes as separate Ints.
                controlViewModel.applyCropRectOnce(
                    android.graphics.Rect(
                        rect.left.toInt(),
                        rect.top.toInt(),
                        rect.right.toInt(),
                        rect.bottom.toInt()
                    ),
                    Size(size.value.width, size.value.height)
                )
            }
        } else {
            // A rejected rect only writes a debug log; nothing reaches the view model.
            Log2.debug("rect too small", "CameraZT30Operation")
        }
    }
}
