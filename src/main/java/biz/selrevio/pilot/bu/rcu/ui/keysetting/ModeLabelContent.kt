/*
 * Builds a column-scoped composable that shows a centered small label on white, with a minimum
 * width of 80 dp and 5 dp of vertical padding; isCenter picks which string it shows.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * The background comes before the padding in the modifier chain, so the white fill also covers the
 * padded area; the string is resolved during composition, so it follows the current resources.
 */
fun ModeLabelContent(
    isCenter: Boolean,
): @Composable ColumnScope.() -> Unit = {
        val modifier = Modifier.widthIn(min = 80.dp).background(Color.White, RectangleShape).padding(vertical = 5.dp)
        // isCenter true shows the auto-back label and false shows the non-auto-center one.
        val labelRes = if (isCenter) R.string.rcu_dial_mode_auto_back else R.string.rcu_dial_mode_non_auto_center
        val label = stringResource(labelRes)
        Text(label, modifier, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
}
