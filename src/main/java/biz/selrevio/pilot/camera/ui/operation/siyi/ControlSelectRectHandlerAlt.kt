package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * Sends the selected rectangle and the current view size to selectRect, as
 * ControlSelectRectHandler does.
 */
class ControlSelectRectHandlerAlt(
    private val controlViewModel: CameraViewModel,
    private val size: State<IntSize>
) : Function1<Rect, Unit> {

    /**
     * Each field of p1 is converted with toInt() and passed in the order left, top, right, bottom.
     */
    override fun invoke(p1: Rect) {
        controlViewModel.selectRect(
            p1.left.toInt(),
            p1.top.toInt(),
            p1.right.toInt(),
            p1.bottom.toInt(),
            Size(
                size.value.width,
                size.value.height
            )
        )
    }
}
