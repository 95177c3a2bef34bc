/*
 * Supplies a new MotorCalibrationHeartbeatListener bound to the given view model each time it is
 * invoked.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

internal class MotorCalibrationStateLambda(
    private val viewModel: MotorCalibrationViewModel
) : Function0<MotorCalibrationHeartbeatListener> {

    override fun invoke(): MotorCalibrationHeartbeatListener {
        return MotorCalibrationHeartbeatListener(viewModel)
    }
}
