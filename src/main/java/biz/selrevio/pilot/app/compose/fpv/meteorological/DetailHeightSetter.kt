/*
 * Wraps a Dp state holder as a callback that stores each reported height, so composables that read
 * it see the new value.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class DetailHeightSetter(private val detailHeightDp: MutableState<Dp>) : (Dp) -> Unit {
    override fun invoke(height: Dp) {
        detailHeightDp.value = height
    }
}
