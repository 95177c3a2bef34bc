package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R

/**
 * Stateless label for a row slot, so one shared lambda serves every caller. The row scope is not
 * used.
 */
val LoadBackgroundButtonLabel: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.flight_load_background),
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            style = androidx.compose.material3.MaterialTheme.typography.labelLarge
        )
}
