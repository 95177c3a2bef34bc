/*
 * A text-change callback that stores each new string in the shared inputText state, replacing the
 * old value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class InputTextChangeLambda(
	private val inputText: MutableState<String>
) : Function1<String, Unit> {
	override fun invoke(text: String) {
		inputText.value = text
	}
}
