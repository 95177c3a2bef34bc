/*
 * Row content for a cancel button: the R.string.cancel text, centered, in the labelSmall style. As
 * a top-level value it is created once and shared by every caller.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

internal val CancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
}
