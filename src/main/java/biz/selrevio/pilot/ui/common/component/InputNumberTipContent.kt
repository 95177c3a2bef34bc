/*
 * Returns a composable lambda instead of drawing directly. The state is read inside the lambda, so
 * each run checks the current text, and the error-colored labelSmall tip follows edits to
 * inputString.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.ui.screens.isNumeric
import com.reebot.unigcs.R

fun InputNumberTipContent(
    inputString: MutableState<String>,
): @Composable () -> Unit = {
    // The tip appears only while the current text is not a number.
    if (!inputString.value.isNumeric()) {
        Text(
            stringResource(R.string.flight_input_number_tip),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
