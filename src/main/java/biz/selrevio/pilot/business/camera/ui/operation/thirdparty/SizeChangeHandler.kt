/*
 * Stores the measured pixel size of a laid-out node in a MutableState, copying width and height
 * into a new android.util.Size on every call.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import android.util.Size

import androidx.compose.runtime.MutableState

import androidx.compose.ui.layout.LayoutCoordinates

class SizeChangeHandler(private val size : MutableState<Size>) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // The layout size in pixels, e.g. 1920x1080.
        size.value = Size(it.size.width, it.size.height)
    }
}
