/*
 * Row-scoped button content that shows the storage_format string in the theme's labelSmall style.
 * It sets no modifier, so the surrounding row alone sizes it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val StorageFormatButtonText: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.storage_format), style = MaterialTheme.typography.labelSmall)
}
