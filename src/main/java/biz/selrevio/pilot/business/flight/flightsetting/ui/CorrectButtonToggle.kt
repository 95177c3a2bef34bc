package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

/**
 * Switch from the correct button to its correction progress indicator
 *
 * callback on data boolean result; on failure a message is shown instead
 */
class CorrectButtonToggle(
    private val context: Context,
    private val showCorrectBtn: MutableState<Boolean>,
    private val showCorrectProgress: MutableState<Boolean>
): Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(data: Any?): Any? {
        invoke(data as Boolean)
        return Unit
    }

    fun invoke(data: Boolean) {
        // Both states are switched together, so the button and the progress indicator are never
        // shown at once.
        if (data) {
            showCorrectBtn.value = false
            showCorrectProgress.value = true
        } else {
            // On failure both states are left as they were, so the button stays visible.
            m1_2.x(context, R.string.flight_correct_fail, context, 0)
        }
    }
}
