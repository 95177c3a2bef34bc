package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Callback that stops the rotation.
 */
fun RotationStopper2(isRotating: MutableState<Boolean>): () -> Unit = {
    isRotating.value = false
}
