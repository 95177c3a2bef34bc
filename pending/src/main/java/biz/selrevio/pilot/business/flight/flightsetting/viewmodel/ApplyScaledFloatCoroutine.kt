package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt

internal suspend fun FlightControlSettingViewModel.ApplyScaledFloatCoroutine(value: Float) {
        val service = parameterService ?: return
        // The value is scaled by 100 and rounded to the nearest whole number, e.g. 2.5 becomes 250, and 0.004 becomes 0.
        val result = service.setLoiterBrakeAccel((value * 100).roundToInt())
        // The RTL speed is read back only after a successful write.
        if (result) {
            escCalState.update { fetchRtlSpeed() }
        }
    }
