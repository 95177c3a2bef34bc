/*
 * Stores each checked value it is given straight into armChecked, so the caller's state follows
 * the toggle.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.execute

import androidx.compose.runtime.MutableState

internal class ArmCheckedCallback(
    private val armChecked: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        armChecked.value = checked
    }
}
