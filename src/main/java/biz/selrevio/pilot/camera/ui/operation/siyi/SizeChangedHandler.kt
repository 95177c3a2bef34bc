/*
 * Layout callback that copies each measured size into shared Compose state, so readers recompose
 * when the size changes.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class SizeChangedHandler(private val size: MutableState<IntSize>) : (LayoutCoordinates) -> Unit {

    override operator fun invoke(it: LayoutCoordinates) {
        size.value = it.size
    }
}
