/*
 * Maps an error code to a message. The expired and wrong-code values from ErrorCode each get their
 * own string. Any other value, including null, gets the connection error string.
 */
package biz.selrevio.pilot.app.login.page

import android.content.Context
import com.reebot.unigcs.R

class VerifyCodeErrorHandler(
    private val context: Context,
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {

        val VERIFY_CODE_EXPIRED = errors.ErrorCode.VERIFY_CODE_EXPIRED.code
        // Each match returns early, so exactly one message reaches m1_2.x per call.
        if (integer != null && integer == VERIFY_CODE_EXPIRED) {
            androidx.compose.foundation.text.m1_2.x(context, R.string.verify_code_expire, context, 0)
            return
        }
        val VERIFY_CODE_ERROR = errors.ErrorCode.VERIFY_CODE_ERROR.code
        if (integer != null && integer == VERIFY_CODE_ERROR) {
            androidx.compose.foundation.text.m1_2.x(context, R.string.verify_code_error, context, 0)
            return
        }
        androidx.compose.foundation.text.m1_2.x(context, R.string.intent_connect_error, context, 0)
    }
}
