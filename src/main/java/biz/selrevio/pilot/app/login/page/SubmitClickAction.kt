/*
 * Submit handler that either registers or logs in, depending on toRegisterState. In register mode
 * it launches one coroutine. That coroutine sets cacheIconShow, calls register with the number,
 * the verify code and three handler objects, and then clears the flag. In login mode it first
 * checks that both fields are filled and that isAgreed is set, passing a message to m1_2.x if not.
 * Only after both checks pass does it launch a second coroutine on the same scope. That coroutine
 * calls login with success, failure and format callbacks, bracketed by the same set and clear of
 * cacheIconShow.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import errors.ErrorCode
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.launch
import biz.selrevio.pilot.app.login.viewmodel.login
import biz.selrevio.pilot.app.login.viewmodel.register

class SubmitClickAction(
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val toRegisterState: MutableState<Boolean>,
    private val userViewModel: UserViewModel,
    private val cacheIconShow: MutableState<Boolean>,
    private val number: MutableState<String>,
    private val verifyCode: MutableState<String>,
    private val toRegisterClick: (String) -> Unit,
    private val context: android.content.Context,
    private val isAgreed: MutableState<Boolean>,
    private val onLoginSuccess: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The mode is read at click time; the branch taken is fixed for that click even if the
        // state changes later.
        if (toRegisterState.value) {
            // Register with the entered number and verify code
            coroutineScope.launch {
                // Set before register and cleared after it returns, so the flag stays true while
                // the call suspends. No empty-field or agreement check is made in this mode.
                cacheIconShow.value = true
                userViewModel.register(
                    number.value,
                    verifyCode.value,
                    ToRegisterClickHandler(
                        toRegisterClick,
                        number
                    ),
                    VerifyCodeErrorHandler2(context),
                    FormatErrorHandler(context)
                )

                cacheIconShow.value = false
            }
        } else {
            // Validate the input first, then log in on the outer scope
            coroutineScope.launch {
                // The empty check runs before the agreement check, so with an empty field and no
                // agreement only the input message appears.
                if (verifyCode.value.isEmpty() || number.value.isEmpty()) {
                    m1_2.x(
                        context,
                        R.string.input_phone_email_verify_code,
                        context,
                        0
                    )

                } else if (!isAgreed.value) {
                    m1_2.x(
                        context,
                        R.string.please_agree_protocol,
                        context,
                        0
                    )

                } else {
                    // Null or any unlisted code falls to else and uses intent_connect_error.
                    val onFailed = { integer: Int? ->
                        when (integer) {
                            ErrorCode.VERIFY_CODE_EXPIRED.code -> {
                                m1_2.x(
                                    context,
                                    R.string.verify_code_expire,
                                    context,
                                    0
                                )
                            }

                            ErrorCode.VERIFY_CODE_ERROR.code -> {
                                m1_2.x(
                                    context,
                                    R.string.verify_code_error,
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
                    // Launched on the same scope rather than run inline, so the validating
                    // coroutine finishes at once and the login runs as its own coroutine.
                    coroutineScope.launch {
                        cacheIconShow.value = true
                        // Number and code are read again here, after validation, so the values
                        // sent are those current when this coroutine starts.
                        userViewModel.login(
                            number.value,
                            verifyCode.value,
                            {
                                // Handle login success
                                onLoginSuccess()
                                // Unlike LoginCompleteAction, this lambda does not touch
                                // cacheIconShow; the clear after login returns handles that.
                                m1_2.x(
                                    context,
                                    R.string.login_success,
                                    context,
                                    0
                                )
                            },
                            onFailed,
                            {
                                m1_2.x(
                                    context,
                                    R.string.phone_email_format_error,
                                    context,
                                    0
                                )
                            },
                            true
                        )
                        // Runs once login returns, whichever of its callbacks fired.
                        cacheIconShow.value = false
                    }
                }
            }
        }
    }
}
