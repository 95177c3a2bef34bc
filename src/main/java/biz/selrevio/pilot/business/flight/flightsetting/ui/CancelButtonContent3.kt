package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

/**
 * 含义：CancelButtonContent3 类型，“取消”按钮的文字内容。
 */
internal val CancelButtonContent3: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.cancel)
        // The style is taken from field i.
        val style = MaterialTheme.typography.titleSmall
        // The only arguments changed from zero or null are the text, i_2(3) and the style.
        Text(
            text,
            textAlign = TextAlign.Center,
            style = style,
        )
}
