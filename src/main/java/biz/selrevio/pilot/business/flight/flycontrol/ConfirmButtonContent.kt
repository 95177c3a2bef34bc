package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.reebot.unigcs.R

// Label of the dialog's confirm button.
/**
 * Same shape as the close label. Only the string resource and the typography field read from
 * L() differ.
 */
val ConfirmButtonContent: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.confirm)
        val style = MaterialTheme.typography.labelSmall
        Text(
            text,
            textAlign = TextAlign.Center,
            style = style,
        )
}
