/*
 * Suspending step that raises cacheIconShow and checks the number and code through checkVerifyCode
 * with an error callback and a format callback. It then clears the flag.
 */
package biz.selrevio.pilot.app.login.page

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import biz.selrevio.pilot.app.login.viewmodel.checkVerifyCode

suspend fun VerifyCodeCoroutine(
    userViewModel: UserViewModel,
    toNextStep: () -> Unit,
    cacheIconShow: MutableState<Boolean>,
    number: MutableState<String>,
    verifyCode: MutableState<String>,
    context: Context
) {
    cacheIconShow.value = true
    // Both values are read once here, so edits made while the check runs are not used.
    val phoneNumber = number.value
    val verifyCodeValue = verifyCode.value

    userViewModel.checkVerifyCode(
        phoneNumber,
        verifyCodeValue,
        toNextStep,
        VerifyCodeErrorHandler(context),
        PhoneEmailFormatErrorAction(context),
        false
    )

    // The flag is cleared only after checkVerifyCode returns normally.
    cacheIconShow.value = false
}
