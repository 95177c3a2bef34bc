/*
 * Composable content for a row scope, such as a button's, that shows the text of the
 * meteorological_export_close string resource.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R

val ExportCloseButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.meteorological_export_close))
}
