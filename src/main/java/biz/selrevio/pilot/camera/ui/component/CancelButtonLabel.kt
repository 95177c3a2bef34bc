/*
 * Composable row content that shows the cancel_upgrade string in the theme's labelSmall style, for
 * use as a button label.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal val CancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel_upgrade), style = MaterialTheme.typography.labelSmall)
}
