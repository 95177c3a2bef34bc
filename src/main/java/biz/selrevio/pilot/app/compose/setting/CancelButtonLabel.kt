/*
 * Composable row content for the cancel button. It shows the R.string.cancel string centred, in
 * the theme's titleSmall style, and so it must be called inside a RowScope.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R

val CancelButtonLabel: @Composable RowScope.() -> Unit = {
    val label = stringResource(R.string.cancel)
    val style = MaterialTheme.typography.titleSmall
    Text(label, textAlign = TextAlign.Center, style = style)
}
