/*
 * Top-level RowScope content showing the confirm string, resolved with stringResource during
 * composition, as a titleSmall Text.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import com.reebot.unigcs.R

val ConfirmButtonLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.firmware_mismatch_confirm), style = MaterialTheme.typography.titleSmall)
}
