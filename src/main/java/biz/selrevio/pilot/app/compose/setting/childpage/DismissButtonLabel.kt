/*
 * Button content that shows the cancel string in labelSmall, unlike CancelButtonStyledLabel's
 * centred titleSmall version of the same text.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val DismissButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel), style = MaterialTheme.typography.labelSmall)
}
