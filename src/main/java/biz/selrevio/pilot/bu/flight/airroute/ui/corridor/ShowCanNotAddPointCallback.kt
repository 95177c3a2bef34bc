/*
 * Sets the can-not-add-point dialog flag when passed false; true leaves it unchanged, so this
 * callback never clears it.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableState

internal class ShowCanNotAddPointCallback(
    private val showCanNotAddPointDialogDelegate: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (!p1) {
            showCanNotAddPointDialogDelegate.value = true
        }
    }
}
