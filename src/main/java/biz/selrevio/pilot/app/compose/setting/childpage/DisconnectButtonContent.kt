package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * Button row content for the disconnect label. It holds no state, so one shared lambda serves
 * every call site.
 */
val DisconnectButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.flight_disconnect), style = MaterialTheme.typography.labelSmall)
}
