package biz.selrevio.pilot.app.login.page

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R
import errors.ErrorCode

/**
 * Failure of a LOGIN verify-code request. REQUEST_TO_REGISTER (a number with no account; the view
 * model leaves the send button disabled for it) switches the page to register; a null or unlisted
 * code shows intent_connect_error.
 */
internal class CheckVerifyCodeResponseType(
    private val context: Context,
    private val toRegisterState: MutableState<Boolean>
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        when (integer) {
            ErrorCode.REQUEST_TO_REGISTER.code -> toRegisterState.value = true
            ErrorCode.VERIFY_CODE_FREQUENT.code -> m1_2.x(context, R.string.verify_code_frequent, context, 0)
            else -> m1_2.x(context, R.string.intent_connect_error, context, 0)
        }
    }
}
