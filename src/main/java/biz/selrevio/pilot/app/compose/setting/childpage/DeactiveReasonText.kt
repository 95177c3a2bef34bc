/*
 * Composable label that shows the flight_deactive_reason string resource in the theme's labelSmall
 * style.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal val DeactiveReasonText: @Composable () -> Unit = {
            Text(stringResource(R.string.flight_deactive_reason), style = MaterialTheme.typography.labelSmall)
}
