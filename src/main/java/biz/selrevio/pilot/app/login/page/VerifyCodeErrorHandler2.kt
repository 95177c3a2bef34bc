/*
 * Maps a verify-code error code to a string resource for m1_2.x: VERIFY_CODE_EXPIRED and
 * VERIFY_CODE_ERROR get their own texts, and any other value falls to
 * R.string.intent_connect_error.
 */
package biz.selrevio.pilot.app.login.page

import android.content.Context
import androidx.compose.foundation.text.m1_2
import com.reebot.unigcs.R
import errors.ErrorCode

internal class VerifyCodeErrorHandler2(
    private val context: Context
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        // The branches are checked from top to bottom and the first match wins.
        when {
            integer == ErrorCode.VERIFY_CODE_EXPIRED.code -> {
                m1_2.x(context, R.string.verify_code_expire, context, 0)
            }
            integer == ErrorCode.VERIFY_CODE_ERROR.code -> {
                m1_2.x(context, R.string.verify_code_error, context, 0)
            }
            else -> {
                m1_2.x(context, R.string.intent_connect_error, context, 0)
            }
        }
    }
}
