package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Flips the loiter validity state after a 200 ms delay.
 */
suspend fun LoiterValidityToggler(
    loiterIsValid: androidx.compose.runtime.MutableState<Boolean>,
) {
        kotlinx.coroutines.delay(200L)
        // This toggles rather than sets, so two overlapping runs cancel each other out.
        loiterIsValid.value = !loiterIsValid.value
}
