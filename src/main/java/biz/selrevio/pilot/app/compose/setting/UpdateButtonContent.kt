/*
 * Holds the content lambda for a button: one Text showing the update string in the labelSmall
 * style. As a RowScope extension it fits a Material Button's content slot, which lays its children
 * out in a row.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal val UpdateButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.update),
      style = MaterialTheme.typography.labelSmall,
    )
}
