/*
 * Row-scoped content that shows the info_clean string resource as text, so it can only be placed
 * where a RowScope receiver exists.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R

val CleanButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.info_clean))
}
