/*
 * Selection callback that stores the chosen FrameType in the shared state, so every reader of that
 * state sees the new type.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType

class FrameTypeSetter(
    private val frameType: MutableState<FrameType>,
) : (FrameType) -> Unit {
    override fun invoke(type: FrameType) {
        frameType.value = type
    }
}
