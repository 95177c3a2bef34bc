/*
 * Flips a shared boolean state on each call and then shows a short toast naming the state it now
 * holds.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

class ThermalAiToggleAction2(
    private val context: Context,
    private val thermalAI: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The flip comes before the toast, so the message reflects the new value: false becomes
        // true and thermal_ai_on is shown.
        thermalAI.value = !thermalAI.value
        Toast.makeText(
            context,
            if (thermalAI.value) R.string.thermal_ai_on else R.string.thermal_ai_off,
            Toast.LENGTH_SHORT
        )
            .show()
    }
}
