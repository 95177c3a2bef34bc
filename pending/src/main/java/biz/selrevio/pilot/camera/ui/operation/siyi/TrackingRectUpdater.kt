/*
 * Forwards a rectangle to trackRect in view pixels when both of its sides exceed 10dp, and does
 * nothing otherwise.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import androidx.compose.ui.geometry.Rect as GeometryRect

class TrackingRectUpdater(
    private val density: Density,
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>,
) : (GeometryRect) -> Unit {
    override fun invoke(rect: GeometryRect) {
        if (pxToDp(rect.size.width.toInt(), density) > 10.dp &&
            pxToDp(rect.size.height.toInt(), density) > 10.dp) {
            // The edges are cut to Int, so a rect from (10.6, 20.9) to (200.2, 150.7) becomes
            // Rect(10, 20, 200, 150); it is sent with the view's pixel size at call time.
            controlViewModel.trackRect(
                Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt()),
                Size(size.value.width, size.value.height)
            )
        }
    }
}
