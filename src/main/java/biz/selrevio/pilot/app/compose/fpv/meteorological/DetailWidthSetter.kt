/*
 * Wraps a Dp state holder as a callback that writes each reported width into it, replacing the
 * previous value.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class DetailWidthSetter(private val detailWidthDp: MutableState<Dp>) : (Dp) -> Unit {
    override fun invoke(width: Dp) {
        detailWidthDp.value = width
    }
}
