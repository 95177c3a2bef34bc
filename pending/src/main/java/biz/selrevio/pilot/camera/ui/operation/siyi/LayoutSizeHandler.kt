/*
 * Returns a layout callback that passes the measured layout size and the size state to m1_2.w,
 * then reports the state's dimensions to setInitialSize.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal val LayoutSizeHandler = { size: MutableState<IntSize>, controlViewModel: CameraViewModel ->
    { layoutCoordinates: LayoutCoordinates ->
        m1_2.w(layoutCoordinates.size, size)
        // Reads size.value only after the preceding call, so setInitialSize receives whatever that
        // call left in the state.
        controlViewModel.setInitialSize(Size(size.value.width, size.value.height))
    }
}
