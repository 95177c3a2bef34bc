/*
 * On each layout callback, passes the layout size and the shared size state to m1_2.w, then
 * reports the state's current value to CameraViewModel.setInitialSize as an android.util.Size.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ViewSizeCallback(
    private val size: MutableState<v0.k_2>,
    private val controlViewModel: CameraViewModel,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // This runs before the state is read, so setInitialSize gets whatever the state holds once
        // the call returns.
        m1_2.w(coordinates.size, size)
        // packed size: width in the high 32 bits, height in the low 32 bits
        controlViewModel.setInitialSize(
            Size(
                (size.value.a shr 32).toInt(),
                (size.value.a and 0xffffffffL).toInt()
            )
        )
    }
}
