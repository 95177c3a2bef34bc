package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

/**
 * Stateless, so one instance serves every button that uses it.
 */
val CloseButtonContent2: @Composable RowScope.() -> Unit = {
            val text = stringResource(R.string.flight_close)
            val textStyle = MaterialTheme.typography.titleSmall
            Text(
                text,
                textAlign = TextAlign.Center,
                style = textStyle
            )
}
