/*
 * A composable RowScope slot that shows the localized meteorological_confirm string as Text in the
 * default style, unlike the clear button, which uses labelSmall.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological


import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R


val ConfirmButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.meteorological_confirm))
}
