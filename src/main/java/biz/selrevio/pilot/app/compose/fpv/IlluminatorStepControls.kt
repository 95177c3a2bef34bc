/*
 * Builds a composable lambda that holds two labelled sliders, pitch above yaw. Each slider is
 * followed by a text label from state and by the slider's value as a whole number. Values come in
 * through the State parameters and leave only through the two step callbacks, so the caller owns
 * the state. Both states are read at the top of the lambda, so a change to either one recomposes
 * the whole panel.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

fun IlluminatorStepControls(
    onPitchStepChange: (Float) -> Unit,
    dirty: Int,
    pitchValue: State<Float>,
    pitchLabel: State<String>,
    onYawStepChange: (Float) -> Unit,
    yawValue: State<Float>,
    yawLabel: State<String>
): @Composable () -> Unit = {
        val modifier = Modifier
        val pitchValue = pitchValue.value
        val yawValue = yawValue.value
        androidx.compose.foundation.layout.Column(
            modifier = modifier.padding(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Items in the row sit 6 dp apart and are centred vertically against the slider.
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                androidx.compose.material3.Text(
                    text = androidx.compose.ui.res.stringResource(R.string.illuminator_pitch),
                    color = LocalContentColor.current,
                    style = MaterialTheme.typography.labelSmall
                )
                // Only three positions: steps = 1 adds one stop between the ends of 1..5, so the
                // slider offers 1, 3 and 5. The adapter is remembered per callback, so
                // recompositions reuse one instance, and a new one is made only when the caller
                // passes a different callback.
                androidx.compose.material3.Slider(
                    value = pitchValue,
                    onValueChange = remember(onPitchStepChange) { PitchStepChangeForwarder(onPitchStepChange) },
                    modifier = modifier.weight(1f),
                    valueRange = 1f..5f,
                    steps = 1
                )
                // The fixed 28 dp width keeps the slider's share of the row steady as the label
                // text changes length, because the weighted slider takes what space is left.
                androidx.compose.material3.Text(
                    text = pitchLabel.value,
                    modifier = modifier.width(28.dp),
                    color = LocalContentColor.current,
                    style = MaterialTheme.typography.labelSmall
                )
                // Truncates the float, so 3.0 shows as "3". The text is dimmed to 60 percent of
                // the current content colour's alpha to set it apart from the label.
                androidx.compose.material3.Text(
                    text = pitchValue.toInt().toString(),
                    color = LocalContentColor.current.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // A small gap separates the pitch row from the yaw row.
            androidx.compose.foundation.layout.Spacer(modifier = modifier.height(2.dp))
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                androidx.compose.material3.Text(
                    text = androidx.compose.ui.res.stringResource(R.string.illuminator_yaw),
                    color = LocalContentColor.current,
                    style = MaterialTheme.typography.labelSmall
                )
                // Same range, step count and remembered wrapping as the pitch slider, but with its
                // own adapter type around the yaw callback.
                androidx.compose.material3.Slider(
                    value = yawValue,
                    onValueChange = remember(onYawStepChange) { YawStepChangeAdapter(onYawStepChange) },
                    modifier = modifier.weight(1f),
                    valueRange = 1f..5f,
                    steps = 1
                )
                androidx.compose.material3.Text(
                    text = yawLabel.value,
                    modifier = modifier.width(28.dp),
                    color = LocalContentColor.current,
                    style = MaterialTheme.typography.labelSmall
                )
                // Same whole-number readout as in the pitch row, here for the yaw value.
                androidx.compose.material3.Text(
                    text = yawValue.toInt().toString(),
                    color = LocalContentColor.current.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
}
