/*
 * Login failure callback that picks a string resource by error code and passes it with the context
 * to m1_2.x.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import errors.ErrorCode
import com.reebot.unigcs.R

class LoginResultHandler(
    private val context: android.content.Context,
    private val cacheIconShow: MutableState<Boolean>
) : Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        // A null code, or any code other than the two listed, falls to the else branch and uses
        // login_fail.
        when (integer) {
            ErrorCode.USERNAME_PASSWORD_ERROR.code -> {
                m1_2.x(
                    context,
                    R.string.username_password_error,
                    context,
                    0
                )
            }

            ErrorCode.INTENT_TIMEOUT.code -> {
                m1_2.x(
                    context,
                    R.string.intent_timeout,
                    context,
                    0
                )
            }

            else -> {
                m1_2.x(context, R.string.login_fail, context, 0)
            }
        }
        // Runs after whichever branch matched, so cacheIconShow is always false once the handler
        // returns.
        cacheIconShow.value = false
    }
}
