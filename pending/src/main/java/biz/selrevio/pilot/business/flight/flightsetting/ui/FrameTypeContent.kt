/*
 * Stores the frame type, rotation duration, rotating flag, monitor selection and click callback so
 * DrawFrameType can be redrawn from the same values; each call forwards them unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType

/**
 * Recomposes [DrawFrameType] with the captured arguments.
 */
class FrameTypeContent(
    private val frameType: FrameType,
    private val duration: Int,
    private val isRotating: Boolean,
    private val monitorNumber: Int,
    private val monitorAll: Boolean,
    private val clickCallback: (Int) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The p2 argument is unused; the flags come from the captured changed value with bit 1
        // forced on.
        DrawFrameType(
            frameType,
            duration,
            isRotating,
            monitorNumber,
            monitorAll,
            clickCallback,
            p1,
            androidx.compose.runtime.updateChangedFlags(changed or 1)
        )
    }
}
