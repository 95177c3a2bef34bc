/*
 * Maps a register error code to a string resource and passes it to m1_2.x: USER_ALREADY_EXIST and
 * INTENT_TIMEOUT get their own texts, and any other value falls to R.string.register_error.
 */
package biz.selrevio.pilot.app.login.page

import android.content.Context
import androidx.compose.foundation.text.m1_2
import com.reebot.unigcs.R
import errors.ErrorCode

internal class RegisterErrorHandler(
    private val context: Context
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        when {
            integer == ErrorCode.USER_ALREADY_EXIST.code -> {
                m1_2.x(context, R.string.username_already_exist, context, 0)
            }
            integer == ErrorCode.INTENT_TIMEOUT.code -> {
                m1_2.x(context, R.string.intent_timeout, context, 0)
            }
            else -> {
                m1_2.x(context, R.string.register_error, context, 0)
            }
        }
    }
}
