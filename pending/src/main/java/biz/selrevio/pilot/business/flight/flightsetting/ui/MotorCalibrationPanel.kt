/*
 * Redraws by calling MotorMonitorPanel again with the same captured frame type, duration, rotating
 * flag, monitor number, monitor-all flag and click callback. The changed value is passed through
 * y_2.r with bit 0 set, and the incoming Int is ignored.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType
import shared.MotorMonitorPanel

class MotorCalibrationPanel(
    val frameType: FrameType,
    val duration: Int,
    val isRotating: Boolean,
    val monitorNumber: Int,
    val monitorAll: Boolean,
    val clickCallback: (Int) -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        MotorMonitorPanel(
            frameType, duration, isRotating, monitorNumber, monitorAll, clickCallback,
            composer,
            androidx.compose.runtime.y_2.r(changed or 1)
        )
    }
}
