/*
 * Row content that shows the rcu_confirm string in the theme's titleSmall style. Because it is a
 * RowScope extension, it can only be called inside a row.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import com.reebot.unigcs.R

val ConfirmButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.rcu_confirm), style = MaterialTheme.typography.titleSmall)
}
