package biz.selrevio.pilot.app.compose.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * Button row content for the check-update label. It holds no state, so one shared lambda serves
 * every call site.
 */
val CheckUpdateButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.app_check_update), style = MaterialTheme.typography.labelSmall)
}
