/*
 * Input callback for the land descend rate field. A number taken from the text by M0 is converted
 * with SpeedConversion.convertSpeed using the current speedUnit value. The result is handed to a
 * SetLandDescendRateCoroutine through i0_2.B and reported as a PARAM_SET event.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SetLandDescendRateCoroutine
import conversion.SpeedConversion
import app.logfile.SpeedUnit

class LandDescendRateInputHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val speedUnit: androidx.compose.runtime.v4_2<SpeedUnit>
) : (String) -> Unit {
    override fun invoke(input: String) {
        val number = kotlin.text.z_2.M0(input)
        // When M0 returns null, the call ends with nothing sent and nothing reported.
        if (number != null) {
            val model = viewModel
            val unitState = speedUnit
            val rate = SpeedConversion.convertSpeed(number.toFloat(), unitState.value).toFloat()
            kotlinx.coroutines.i0_2.B(
                t2.h0_2.z3(model),
                null,
                null,
                SetLandDescendRateCoroutine(rate, model, null),
                3
            )
            val evenType = FlyEvent.EvenType.PARAM_SET.value
            val planeBasicInfo = model.getPlaneBasicInfo()
            // The event carries the converted rate, not the typed text, so the coroutine and the
            // report see the same value.
            val rateText = rate.toString()
            val fly = FlyEvent.FlyParamSet("LandDescendRate", rateText, planeBasicInfo)
            model.eventReporter.report(fly, evenType)
        }
    }
}
