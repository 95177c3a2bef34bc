/*
 * Handles a failed cloud mission load. It passes m1_2.x a string resource chosen by the error
 * code, then hides the load spinner.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import android.content.Context

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState

import com.reebot.unigcs.R

import errors.ErrorCode

class CloudListErrorCallback(
    private val context: Context,
    private val showSelectProgressIndicator: MutableState<Boolean>
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        // Only ErrorCode.UNAUTHORIZED selects R.string.unauthorized; every other code gets
        // R.string.intent_timeout. Both branches clear the spinner flag, so MissionLazyListBuilder
        // leaves its progress branch.
        if (code == ErrorCode.UNAUTHORIZED.code) {
            m1_2.x(context, R.string.unauthorized, context, 0)
            showSelectProgressIndicator.value = false
        } else {
            m1_2.x(context, R.string.intent_timeout, context, 0)
            showSelectProgressIndicator.value = false
        }
    }
}
