/*
 * Confirm handler for the entered text. When isNumeric accepts the current value, the text is
 * converted to Float and passed to onConfirm. Otherwise onConfirm is skipped and m1_2.x receives
 * the context and the input_error resource.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R
import app.ui.screens.isNumeric

internal class FlyHereConfirm(
    private val onConfirm: (Float) -> Unit,
    private val context: Context,
    private val value: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        if (value.value.isNumeric()) {
            onConfirm(value.value.toFloat())
        } else {
            m1_2.x(context, R.string.input_error, context, 0)
        }
    }
}
