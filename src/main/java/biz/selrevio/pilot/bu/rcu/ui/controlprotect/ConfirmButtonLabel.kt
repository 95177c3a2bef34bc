/*
 * Holds the confirm label as a RowScope lambda matching a Button's content slot; rcu_confirm is
 * resolved when it composes, following the current configuration.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal val ConfirmButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.rcu_confirm),
        style = MaterialTheme.typography.titleSmall
    )
}
