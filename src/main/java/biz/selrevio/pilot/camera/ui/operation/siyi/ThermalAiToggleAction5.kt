/*
 * Returns a remembered callback that flips the local thermalAI flag and shows a short toast naming
 * the new state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.reebot.unigcs.R

@Composable
private fun ThermalAiToggleAction5(
    context: Context,
    thermalAI: MutableState<Boolean>,
) = remember {
    {
        thermalAI.value = !thermalAI.value
        // The toast runs after the flip, so it reports the new value: turning false to true shows
        // thermal_ai_on.
        android.widget.Toast.makeText(
            context,
            if (thermalAI.value) R.string.thermal_ai_on else R.string.thermal_ai_off,
            android.widget.Toast.LENGTH_SHORT
        ).show()
    }
}
