/*
 * Turns a drawn selection rectangle into a trackRect call and ignores rectangles that are too
 * small in either direction.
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

class SelectionRectUpdater(
    private val density: Density,
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>,
) : (GeometryRect) -> Unit {
    override fun invoke(rect: GeometryRect) {
        // The test is strict, so a side that converts to exactly 10dp is rejected; both width and
        // height must be over 10dp.
        if (pxToDp(rect.size.width.toInt(), density) > 10.dp &&
                pxToDp(rect.size.height.toInt(), density) > 10.dp) {
            // The Float edges are truncated into an android.graphics.Rect and sent with the view's
            // current pixel size.
            controlViewModel.trackRect(
                Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt()),
                Size(size.value.width, size.value.height)
            )
        }
    }
}
