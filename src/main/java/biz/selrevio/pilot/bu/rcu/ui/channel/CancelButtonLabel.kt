/*
 * Label content for a RowScope slot: a single Text showing the localized cancel string. It uses
 * the labelLarge style of the MaterialTheme that is current when it composes.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val CancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.rcu_cancel),
        style = MaterialTheme.typography.labelLarge
    )
}
