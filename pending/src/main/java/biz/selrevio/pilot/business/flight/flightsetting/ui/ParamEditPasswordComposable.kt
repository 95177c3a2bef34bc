package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem
import components.ButtonComponents

class ParamEditPasswordComposable(
	private val value: ParamItem,
	private val password: String,
	private val editPasswordVerified: Boolean,
	private val inputEditPasswordCallback: (Any) -> Any,
	private val editValueCallback: (Any?) -> Any,
	private val changed: Int
) : Function2<Composer, Int, Unit> {
	/**
	 * Restart callback: re-runs ParamEditPassword with the captured arguments, changed flags' low
	 * bit forcing recomposition; incoming flags are ignored.
	 */
	override fun invoke(composer: Composer, flags: Int) {
		ButtonComponents.ParamEditPassword(value, password, editPasswordVerified, inputEditPasswordCallback, editValueCallback, composer, updateChangedFlags(changed or 1))
	}
}
