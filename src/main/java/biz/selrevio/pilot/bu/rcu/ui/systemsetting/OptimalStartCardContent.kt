package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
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

internal val OptimalStartCardContent: @Composable ColumnScope.() -> Unit = {
            // The background is applied first and the 10 padding after it, so the padding sits
            // inside that modifier's area rather than outside it.
            val modifier = Modifier.background(Color.White, RectangleShape).padding(10.dp)
            val text = stringResource(R.string.rcu_adaptive_frequency_optimal_start)
            Text(text, modifier, textAlign = TextAlign.Start, style = MaterialTheme.typography.bodySmall)
}
