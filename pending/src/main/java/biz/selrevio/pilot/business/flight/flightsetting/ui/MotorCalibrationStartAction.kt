/*
 * Sets monitorAll to true and passes isServo, isTail and isRotating, with false, false and true,
 * to three r7.b_2 calls. Then it reads the throttle and duration text once through
 * kotlin.text.z_2.N0. It hands MotorTestSequence and DelayedFinishCoroutine, each on its own, to
 * kotlinx.coroutines.i0_2.B together with t2.h0_2.z3 of the same view model. Both objects receive
 * the same duration value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.DelayedFinishCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorTestSequence

class MotorCalibrationStartAction(
    private val viewModel: MotorCalibrationViewModel,
    private val isServo: androidx.compose.runtime.x1<Boolean>,
    private val isTail: androidx.compose.runtime.x1<Boolean>,
    private val isRotating: androidx.compose.runtime.x1<Boolean>,
    private val monitorAll: androidx.compose.runtime.x1<Boolean>,
    private val throttleInput: androidx.compose.runtime.x1<String>,
    private val durationInput: androidx.compose.runtime.x1<String>
) : kotlin.jvm.internal.l_2<Unit>(0),
    g9.a_2<Unit> {

    override fun invoke() {
        r7.b_2.R1(isServo, false)
        r7.b_2.Q1(isTail, false)
        r7.b_2.P1(isRotating, true)
        monitorAll.value = true
        val motorCalibrationViewModel: MotorCalibrationViewModel = this.viewModel
        // throttle stays nullable and reaches MotorTestSequence unchanged; unlike duration, it
        // gets no fallback.
        val throttle: Int? = kotlin.text.z_2.N0(this.throttleInput.value)
        val duration: Int? = kotlin.text.z_2.N0(this.durationInput.value)
        val uj1 = NoopIntAction.INSTANCE
        // MonitorStateReset holds the same isRotating and monitorAll states that were given true
        // above.
        val vj1 =
            MonitorStateReset(this.isRotating, this.monitorAll)
        // Duration falls back to 2 when the input is not a number
        val intValue: Int = duration ?: 2
        kotlinx.coroutines.i0_2.B(
            t2.h0_2.z3(motorCalibrationViewModel),
            null,
            null,
            MotorTestSequence(
                motorCalibrationViewModel,
                uj1,
                throttle,
                intValue,
                null
            ),
            3
        )
        // Example: if N0 returns null, intValue is 2, and that 2 goes both to MotorTestSequence
        // above and to DelayedFinishCoroutine here; if N0 returns 5, both get 5.
        kotlinx.coroutines.i0_2.B(
            t2.h0_2.z3(motorCalibrationViewModel),
            null,
            null,
            DelayedFinishCoroutine(
                intValue,
                vj1,
                null
            ),
            3
        )
    }
}
