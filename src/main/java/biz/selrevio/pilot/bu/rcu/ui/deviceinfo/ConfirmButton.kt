/*
 * Label text for a confirm button inside a Row, using the rcu_confirm string in titleSmall style;
 * it has no click handler of its own.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

@Composable
fun RowScope.ConfirmButton() {
    Text(
        text = stringResource(
            id = R.string.rcu_confirm
        ),
        style = MaterialTheme.typography.titleSmall,
    )
}
