package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.reebot.unigcs.R

// Label of the dialog's close button.
val CloseButtonContent: @Composable RowScope.() -> Unit = {
        // The text comes from the flight_close string resource, so it follows the app's locale.
        val text = stringResource(R.string.flight_close)
        val style = MaterialTheme.typography.labelMedium
        Text(
            text,
            textAlign = TextAlign.Center,
            style = style,
        )
}
