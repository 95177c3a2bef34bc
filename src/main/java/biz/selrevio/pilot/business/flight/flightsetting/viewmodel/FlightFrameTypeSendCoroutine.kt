/*
 * Reports a SET_FRAME_CLASS_TYPE event with the plane's basic info and the nameAlias of the chosen
 * frame class and frame type; nothing here changes the frame itself.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass2
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

internal class FlightFrameTypeSendCoroutine(
    private val viewModel: FlightFrameTypeViewModel,
    private val frameClass: FrameClass2,
    private val frameType: FrameType,
) {
    suspend fun run() {
        viewModel.eventReportHandler.reportEvent(
            FlyEvent.SetFrameClasAndType(
                (viewModel.flyControlRepository as MavFlyControlRepository).getPlaneBasicInfo(),
                frameClass.nameAlias,
                frameType.nameAlias,
            ),
            FlyEvent.EvenType.SET_FRAME_CLASS_TYPE.value,
        )
    }
}
