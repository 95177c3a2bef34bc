/*
 * Row content for a cancel button: a Text showing the localized cancel string from resources in
 * the theme's labelSmall style.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val CancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel), style = MaterialTheme.typography.labelSmall)
}
