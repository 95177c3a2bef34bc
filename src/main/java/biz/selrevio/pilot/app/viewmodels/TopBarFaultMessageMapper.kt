/*
 * Turns an ESC alarm into its localized fault text. It picks a string resource for the alarm and
 * resolves it through the view model's context.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.microservices.esc.EscAlarm
import com.reebot.unigcs.R

/**
 * A function object, so it can be passed wherever an (EscAlarm) -> CharSequence mapper is
 * expected.
 */
class TopBarFaultMessageMapper(private val model: TopBarViewModel) : (EscAlarm) -> CharSequence {

    override fun invoke(flag: EscAlarm): CharSequence = model.context.getString(
        when (flag) {
            EscAlarm.LOW_VOLTAGE -> R.string.fault_low_voltage
            EscAlarm.OVER_VOLTAGE -> R.string.fault_over_voltage
            EscAlarm.OP_AMP_ERROR -> R.string.fault_op_amp_error
            EscAlarm.MOSFET_SHORT -> R.string.fault_mosfet_short
            EscAlarm.PHASE_LOSS -> R.string.fault_phase_loss
            EscAlarm.THROTTLE_LOST -> R.string.fault_throttle_lost
            EscAlarm.THROTTLE_NOT_ZERO -> R.string.fault_throttle_not_zero
            EscAlarm.STALL -> R.string.fault_stall
            EscAlarm.ESC_OVER_TEMP -> R.string.fault_esc_over_temp
            EscAlarm.CAP_OVER_TEMP -> R.string.fault_cap_over_temp
            EscAlarm.OVER_CURRENT -> R.string.fault_over_current
        }
    )
}
