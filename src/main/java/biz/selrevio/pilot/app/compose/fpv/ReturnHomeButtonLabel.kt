/*
 * A row-scoped composable that shows the localized return_home string as one Text, resolved on
 * each composition.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R

val ReturnHomeButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.return_home))
}
