/*
 * Returns a composable that shows a step size as small, padded text.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Only exactly 0.1f is shown as a decimal; other steps are truncated toward zero, so 2.7f shows 2
 * and 0.5f shows 0.
 */
fun StepValueLabel(step: Float): @Composable () -> Unit = {
        val stepShow = if (step == 0.1f) "0.1" else step.toInt().toString()
        Text(
            text = stepShow,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelSmall,
        )
}
