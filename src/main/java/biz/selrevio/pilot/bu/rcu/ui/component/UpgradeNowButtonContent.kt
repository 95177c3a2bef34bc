/*
 * Builds a RowScope button label that reads the upgrade-now string from the context and styles it
 * as titleSmall.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R

fun UpgradeNowButtonContent(
    context: Context,
): @Composable RowScope.() -> Unit = {
    Text(
        context.getString(R.string.firmware_mismatch_upgrade_now),
        style = MaterialTheme.typography.titleSmall,
    )
}
