/*
 * Returns the RowScope content of a confirm button: a Text showing confirmText, or the
 * R.string.confirm resource when confirmText is null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * stringResource sits inside the returned lambda, so it is resolved during composition of the row.
 */
fun ConfirmButtonText(
    confirmText: String?,
): @Composable RowScope.() -> Unit = {
        Text(
            text =
                confirmText
                    ?: stringResource(
                        R.string.confirm,
                    ),
        )
}
