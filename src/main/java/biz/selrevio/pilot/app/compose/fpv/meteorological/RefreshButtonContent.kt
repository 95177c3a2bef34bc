/*
 * Row content that shows the meteorological_refresh string resource as text in the theme's
 * labelSmall style. It is a top-level value, so every use shares one lambda instance.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R

val RefreshButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.meteorological_refresh), style = MaterialTheme.typography.labelSmall)
}
