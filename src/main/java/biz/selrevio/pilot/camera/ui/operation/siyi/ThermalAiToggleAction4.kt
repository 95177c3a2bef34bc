/*
 * Toggles a boolean state and shows a short toast naming the new state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R

class ThermalAiToggleAction4(
    private val context: Context,
    private val thermalAI: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        thermalAI.value = !thermalAI.value
        // The message is chosen from the value after the flip, so false becomes true and shows
        // thermal_ai_on.
        val msg = if (thermalAI.value) R.string.thermal_ai_on else R.string.thermal_ai_off
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
