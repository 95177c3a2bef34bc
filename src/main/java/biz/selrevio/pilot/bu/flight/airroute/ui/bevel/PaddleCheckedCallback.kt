/*
 * Copies each checked value it receives into the shared paddleChecked state holder.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.runtime.MutableState

class PaddleCheckedCallback(private val paddleChecked: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        paddleChecked.value = checked
    }
}
