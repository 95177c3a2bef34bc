/*
 * Handles the login button. It checks the inputs, then starts a coroutine that sets the progress
 * flag, encodes the password with AesSignature and calls userViewModel.login. A blank field or an
 * unchecked agreement stops the attempt with a message, and no coroutine starts. The results go to
 * a LoginCompleteAction and a LoginResultHandler, both given the same cacheIconShow state.
 */
package biz.selrevio.pilot.app.login.page

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.login.AesSignature
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginClickAction(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val username: MutableState<String>,
    private val password: MutableState<String>,
    private val isAgreed: MutableState<Boolean>,
    private val userViewModel: UserViewModel,
    private val cacheIconShow: MutableState<Boolean>,
    private val onLoginSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // isBlank rejects whitespace-only input too. The field check runs first, so when both
        // checks fail only the field message is shown.
        if (username.value.isBlank() || password.value.isBlank()) {
            androidx.compose.foundation.text.m1_2.x(context, R.string.username_password_cannot_empty, context, 0)
        } else if (!isAgreed.value) {
            androidx.compose.foundation.text.m1_2.x(context, R.string.please_agree_protocol, context, 0)
        } else {
            coroutineScope.launch {
                // The flag is raised inside the coroutine, before login is called.
                cacheIconShow.value = true
                // The username and password are read when the coroutine runs, not at the moment of
                // the click.
                val usernameValue: String = username.value
                AesSignature()
                // The password is encoded before it is handed to the view model
                val encryptedPassword = AesSignature().encrypt(password.value)
                val loginCompleteAction = LoginCompleteAction(onLoginSuccess, context, cacheIconShow)
                val loginResultHandler = LoginResultHandler(context, cacheIconShow)
                userViewModel.login(usernameValue, encryptedPassword, loginCompleteAction, loginResultHandler)
            }
        }
    }
}
