/*
 * Click handler for a frame class entry that reports only the entry's frameClass value to the
 * supplied callback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClassData

/**
 * Passes the frame class of [frameClassData] to [clickedFrameClassCallback].
 */
class ClickedFrameClassAction(
    private val clickedFrameClassCallback: (Any) -> Unit,
    private val frameClassData: FrameClassData
) : () -> Unit {
    override fun invoke() {
        // frameClass is read at click time.
        clickedFrameClassCallback.invoke(frameClassData.frameClass)
    }
}
