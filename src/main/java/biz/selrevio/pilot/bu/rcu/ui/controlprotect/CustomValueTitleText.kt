/*
 * Shows rcu_input_protect_custom_value in titleSmall; as a plain composable lambda without a
 * receiver scope, it fits any slot typed as a no-argument composable.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal val CustomValueTitleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.rcu_input_protect_custom_value),
        style = MaterialTheme.typography.titleSmall
    )
}
