/*
 * Compares the entered text with the expected password using exact, case-sensitive string
 * equality; on a match the entered text goes to inputCallback, otherwise flight_password_wrong is
 * passed with the context to a helper.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R

class PasswordVerifyAction(
    private val password: String,
    private val inputCallback: (String) -> Unit,
    private val context: Context,
    private val passwordInput: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        if (passwordInput.value == password) {
            inputCallback(passwordInput.value)
        } else {
            // Tell the user the entered password is wrong
            androidx.compose.foundation.text.m1_2.x(context, R.string.flight_password_wrong, context, 0)
        }
    }
}
