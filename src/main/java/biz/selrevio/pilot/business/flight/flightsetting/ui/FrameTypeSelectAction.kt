/*
 * Makes a click action for one frame type: the callback gets the captured frameType first, then
 * expanded is set to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType

fun FrameTypeSelectAction(
    selectedFrameTypeCallback: Function1<FrameType, Unit>,
    frameType: FrameType,
    expanded: MutableState<Boolean>
): () -> Unit = {
    selectedFrameTypeCallback(frameType)
    expanded.value = false
}
