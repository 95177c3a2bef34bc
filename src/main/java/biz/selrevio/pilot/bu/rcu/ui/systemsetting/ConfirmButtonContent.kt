/*
 * Row-scoped composable content that shows the localized confirm string as centered text in the
 * theme's titleSmall style. It reads MaterialTheme, so it must run inside composition.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import com.reebot.unigcs.R

val ConfirmButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.confirm), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleSmall)
}
