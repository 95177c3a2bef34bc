/*
 * Composable RowScope content that renders one Text holding the meteorological_export_close string
 * resource, looked up through stringResource on each composition.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import com.reebot.unigcs.R

val CloseButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.meteorological_export_close))
}
