/*
 * Renders the quality text passed in as bodyMedium, with the localized rcu_sign_quality string
 * beneath it in labelSmall. Both lines are centered horizontally in a top-aligned Column. The
 * caller supplies the value text already formatted; this class adds only the fixed label and the
 * styling.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal class QualityFlagContent(
    private val qualityFlagText: String
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = qualityFlagText,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = stringResource(R.string.rcu_sign_quality),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
