package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.bu.flight.flightsetting.model.ImuItem
import app.logfile.StatusEnum
import org.slf4j.helpers.g_2

class TemperatureItemComposable(
	private val item: ImuItem,
	private val temperatureUnit: StatusEnum,
	private val changed: Int
) : Function2<Composer, Int, Unit> {
	/**
	 * Restarts with the captured changed flags, low bit set to force recomposition; the incoming
	 * flags argument is ignored.
	 */
	override fun invoke(composer: Composer, flags: Int) {
		g_2.J(item, temperatureUnit, composer, updateChangedFlags(changed or 1))
	}
}
