/*
 * Label text for an update-now button inside a Row, using the camera_update_now string in
 * labelSmall style; it has no click handler of its own.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

@Composable
fun RowScope.UpdateNowButton() {
    Text(
        text = stringResource(
            id = R.string.camera_update_now
        ),
        style = MaterialTheme.typography.labelSmall,
    )
}
