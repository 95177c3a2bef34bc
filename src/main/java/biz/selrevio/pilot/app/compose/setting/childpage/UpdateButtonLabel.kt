/*
 * Button content that shows the flight_update string in labelSmall, matching ConnectButtonLabel's
 * style with a different resource.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val UpdateButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.flight_update), style = MaterialTheme.typography.labelSmall)
}
