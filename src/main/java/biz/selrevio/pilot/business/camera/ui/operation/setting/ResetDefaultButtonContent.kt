/*
 * Row content for the reset-to-default button, drawing R.string.camera_reset_default in
 * labelSmall. Unlike the cancel label, it sets no text alignment.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal val ResetDefaultButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.camera_reset_default), style = MaterialTheme.typography.labelSmall)
}
