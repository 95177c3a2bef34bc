/*
 * Suspend helper that runs one registration: it raises cacheIconShow, calls userViewModel.register
 * with the username, the password as returned by AesSignature().encrypt, the number and two
 * callbacks, then lowers cacheIconShow.
 */
package biz.selrevio.pilot.app.login.page

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.login.AesSignature
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel

suspend fun registerRequest(
    userViewModel: UserViewModel,
    number: String,
    cacheIconShow: MutableState<Boolean>,
    username: MutableState<String>,
    password: MutableState<String>,
    toLoginClick: () -> Unit,
    context: Context
) {
    cacheIconShow.value = true
    // Each state is read once here, so edits made after this point do not reach this request; both
    // callbacks are built new on every call.
    userViewModel.register(
        username.value,
        AesSignature().encrypt(password.value),
        number,
        LoginAfterRegisterAction(
            userViewModel = userViewModel,
            toLoginClick = toLoginClick
        ),
        RegisterErrorHandler(
            context = context
        )
    )
    cacheIconShow.value = false
}
