/*
 * Re-runs FlightConnectionSection for the given view model with a new Composer; invoke ignores its
 * flags argument and passes the stored changed value with bit 0 set, which forces recomposition.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import flightsetting.FlightConnectionSection

class FlightSettingContent(
    private val viewModel: FlightControlSettingViewModel,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        FlightConnectionSection(viewModel, composer, updateChangedFlags(changed or 1))
    }
}
