package biz.selrevio.pilot.app.compose.fpv.meteorological


import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R


/**
 * Composable text slot for the clear button. It draws the localized meteorological_clear string
 * and passes MaterialTheme.typography.labelSmall as the one non-default style argument.
 */
val ClearButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.meteorological_clear), style = MaterialTheme.typography.labelSmall)
}
