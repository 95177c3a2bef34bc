/*
 * Handles a click on a frame class by storing the clicked class in shared Compose state, then
 * resetting the frame type to the first entry of the item's type list.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClassData
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType

private class FrameClickHandler(
    private val item: FrameClassData,
    private val frameClass: MutableState<FrameClass>,
    private val frameType: MutableState<FrameType>
) : Function1<FrameClass, Unit> {
    override fun invoke(clickedClass: FrameClass) {
        frameClass.value = clickedClass
        // first() throws NoSuchElementException when frameTypeList is empty.
        frameType.value = item.frameTypeList.first()
    }
}
