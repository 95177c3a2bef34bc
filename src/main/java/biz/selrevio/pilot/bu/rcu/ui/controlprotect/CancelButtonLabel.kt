/*
 * Holds the cancel label as a RowScope lambda so it fits a material3 Button's content slot,
 * showing rcu_cancel in titleSmall style.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal val CancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.rcu_cancel),
        style = MaterialTheme.typography.titleSmall
    )
}
