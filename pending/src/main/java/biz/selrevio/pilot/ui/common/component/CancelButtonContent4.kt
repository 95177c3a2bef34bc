/*
 * Renders the localized cancel label as centered text in the app title style, for use inside a
 * button's row content, as in the file picker card.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R
import androidx.compose.ui.res.stringResource

@Composable
fun RowScope.CancelButtonContent4() {
    Text(
        text = stringResource(R.string.cancel),
        textAlign = TextAlign.Center,
        style = AppTheme.getTitleStyle()
    )
}
