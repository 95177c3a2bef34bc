/*
 * Click action that flips the shared thermal AI flag, then shows a short toast naming the new
 * state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R

class ThermalAiToggleAction3(
    private val context: Context,
    private val thermalAI: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Flipped before the toast so the message reflects the new value.
        thermalAI.value = !thermalAI.value
        Toast.makeText(
            context,
            (if (thermalAI.value) R.string.thermal_ai_on else R.string.thermal_ai_off), Toast.LENGTH_SHORT
        ).show()
    }
}
