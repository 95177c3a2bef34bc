/*
 * Checks a password-change form in a fixed order and passes exactly one message string resource to
 * m1_2.x on each call. The new password reaches inputCallback only when every check passes. A
 * non-empty stored password must first equal the old-password input; an empty stored password
 * skips that check.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R

class PasswordSetValidator(
    private val password: String,
    private val context: Context,
    private val inputCallback: (String) -> Unit,
    private val passwordOldInput: MutableState<String>,
    private val passwordInput: MutableState<String>,
    private val passwordConfirmInput: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (password.isNotEmpty() && password != passwordOldInput.value) {
            m1_2.x(context, R.string.flight_password_wrong, context, 0)
        } else if (
            passwordInput.value != passwordConfirmInput.value || passwordInput.value.isEmpty()
        ) {
            // Inside the failing branch, an empty new password is reported first, then an empty
            // confirmation. The mismatch message appears only when both fields are filled. For
            // example, "abc" against "abd" gives not-same.
            if (passwordInput.value.isEmpty()) {
                m1_2.x(context, R.string.flight_password_empty, context, 0)
            } else if (passwordConfirmInput.value.isEmpty()) {
                m1_2.x(context, R.string.flight_confirm_password_empty, context, 0)
            } else {
                m1_2.x(context, R.string.flight_password_not_same, context, 0)
            }
        } else {
            // The success message is issued before the callback receives the new password.
            m1_2.x(context, R.string.flight_set_success, context, 0)
            inputCallback.invoke(passwordInput.value)
        }
    }
}
