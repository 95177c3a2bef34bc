/*
 * List row for going up one directory: a 50 dp tall, full-width row showing the
 * rcu_go_parent_label text, whose tap runs NavigateToParentDirectory with the given view model.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import com.reebot.unigcs.R

@Composable
fun LazyItemScope.GoParentItem(
    viewModel: DeviceInfoViewModel,
) {
    // clickable sits on the Row's modifier after the fixed height and full width, so the whole row
    // is the tap target and not just the text.
    Row(
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth()
            .clickable(
                onClick = NavigateToParentDirectory(viewModel),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(
                id = R.string.rcu_go_parent_label
            ),
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
