/*
 * Stores each checked value it is given straight into paddleChecked, and touches no other state.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.execute

import androidx.compose.runtime.MutableState

internal class PaddleCheckedCallback(
    private val paddleChecked: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        paddleChecked.value = checked
    }
}
