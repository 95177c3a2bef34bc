/*
 * Flips the thermalAI flag on each call and shows a short toast naming the resulting state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R

class ThermalAiToggleAction(
    private val context : Context,
    private val thermalAI : MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        thermalAI.value = !thermalAI.value
        // The message is chosen after the flip, so it announces the new value, not the old one.
        Toast.makeText(
            context,
            if (thermalAI.value) R.string.thermal_ai_on else R.string.thermal_ai_off,
            Toast.LENGTH_SHORT
        ).show()
    }
}
