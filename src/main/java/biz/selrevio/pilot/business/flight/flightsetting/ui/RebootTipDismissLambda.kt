/*
 * Closes the reboot tip dialog by writing false into showRebootTipDialog.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class RebootTipDismissLambda(
	private val showRebootTipDialog: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		showRebootTipDialog.value = false
	}
}
