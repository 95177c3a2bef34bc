/*
 * Row-scoped composable content that shows the localized cancel string with default alignment and
 * style, unlike the centered titleSmall variant.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val CancelTextButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
}
