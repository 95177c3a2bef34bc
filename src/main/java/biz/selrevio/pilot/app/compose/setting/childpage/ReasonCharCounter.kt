/*
 * Builds a right-aligned counter that shows the reason's length against the 200-character cap that
 * ReasonTextLimiter enforces. For example, "hello" shows "5 / 200".
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

internal fun ReasonCharCounter(reasonText: String): @Composable () -> Unit = {
        Text(
            text = "${reasonText.length} / 200",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End
        )
}
