/*
 * Holds the arguments of one MeteorologicalScreen call and replays that call whenever it is
 * invoked with a Composer.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.app.viewmodels.MeteorologicalViewModel
import messages.MeteorologicalSensorData

class MeteorologicalPanelContent3(
    private val meteorologicalViewModel: MeteorologicalViewModel,
    private val sensorData: MeteorologicalSensorData?,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override  fun invoke(
        composer: Composer,
        changed2: Int,
    ) {
        // The stored changed mask gets its lowest bit set before going through updateChangedFlags,
        // while changed1 is forwarded as stored; a null sensorData is passed on as is.
        MeteorologicalScreen(meteorologicalViewModel,
            sensorData,
            modifier,
            composer,
            updateChangedFlags(changed or 1),changed1,
            )
    }
}
