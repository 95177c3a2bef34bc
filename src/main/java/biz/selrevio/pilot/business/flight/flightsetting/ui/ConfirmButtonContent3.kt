package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 确认按钮文字（stringResource(R.string.confirm)）。
 */
internal val ConfirmButtonContent3: @Composable RowScope.() -> Unit = {
        // Center only aligns lines inside the text's own width, which matters when the label
        // wraps.
        Text(
            text = stringResource(R.string.confirm),
            style = MaterialTheme.typography.titleSmall,
            textAlign = TextAlign.Center,
        )
}
