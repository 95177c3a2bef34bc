/*
 * Checks typed text as an emissivity value between 0 and 1 before storing it in the target state.
 * Unparseable text clears the state, and an out-of-range number keeps the old value and triggers
 * an out-of-range message.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R

class EmissivityInputAction(
    private val thisColumn: ColumnScope,
    private val context: Context,
    private val targetEmissivity: MutableState<Float?>
): (String) -> Unit {
    override fun invoke(text: String) {
        // For example, "0.95" is stored, while "" or "abc" parse to null and clear the target.
        val emissivity = text.toFloatOrNull()
        // For example, "1.2" or "-0.1" fall through to the message branch, and the previously
        // stored value stays unchanged.
        if (emissivity == null) {
            targetEmissivity.value = null
        } else if (0.0 <= emissivity.toDouble() && emissivity.toDouble() <= 1.0) {
            targetEmissivity.value = emissivity
        } else {
            // Emissivity must lie within [0, 1]
            m1_2.x(context, R.string.camera_thermal_environment_cali_parameter_out_of_range, context, 0)
        }
    }

}
