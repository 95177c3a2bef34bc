/*
 * Closes a dialog by writing false into the shared showDialog state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class DialogDismissLambda(
	private val showDialog: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		showDialog.value = false
	}
}
