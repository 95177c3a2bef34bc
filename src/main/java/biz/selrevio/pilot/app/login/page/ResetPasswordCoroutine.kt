/*
 * Suspend block that asks the view model to send a reset-password verification code to the number
 * held in state. It builds three callbacks: one for success, one for a failure carrying an error
 * code, and one named onFormatError. Each passes a string resource to m1_2.x. It hands them to
 * sendVerifyCode together with the number and VerifyCodeType.RESET_PASSWORD. Which callback runs,
 * and when, is left to sendVerifyCode.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import errors.ErrorCode
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.VerifyCodeType
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope

class ResetPasswordCoroutine(
    private val userViewModel: UserViewModel,
    private val number: MutableState<String>,
    private val context: android.content.Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Read once into a String, so edits to the field while the request is in flight don't
        // change the number sent.
        val numberValue = number.value
        val value = VerifyCodeType.RESET_PASSWORD
        val onSucceed = {
            m1_2.x(
                context,
                R.string.operate_success,
                context,
                0
            )
        }

        // A null code, or any code besides the two listed, falls to else and uses
        // intent_connect_error.
        val onFailed = { integer: Int? ->
            when (integer) {
                ErrorCode.PHONE_EMAIL_NOT_REGISTER.code -> {
                    m1_2.x(
                        context,
                        R.string.phone_email_not_register,
                        context,
                        0
                    )
                }

                ErrorCode.VERIFY_CODE_FREQUENT.code -> {
                    m1_2.x(
                        context,
                        R.string.verify_code_frequent,
                        context,
                        0
                    )
                }

                else -> {
                    m1_2.x(
                        context,
                        R.string.intent_connect_error,
                        context,
                        0
                    )
                }
            }
        }
        val onFormatError = {
            m1_2.x(
                context,
                R.string.phone_email_format_error,
                context,
                0
            )
        }
        // Arguments are positional: number, code type, success, failure, format error; swapping
        // the last three would pair messages with the wrong outcome.
        userViewModel.sendVerifyCode(
            numberValue,
            value,
            onSucceed,
            onFailed,
            onFormatError
        )
    }
}
