/*
 * Click handler for the register submit: only when password and rePassword match does it launch
 * registerRequest in coroutineScope with its stored state holders; otherwise it passes
 * R.string.passwords_disagree to m1_2.x and sends nothing.
 */
package biz.selrevio.pilot.app.login.page

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RegisterSubmitHandler(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val password: MutableState<String>,
    private val rePassword: MutableState<String>,
    private val userViewModel: UserViewModel,
    private val number: String,
    private val cacheIconShow: MutableState<Boolean>,
    private val username: MutableState<String>,
    private val toLoginClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // This is plain string equality, so two empty fields count as a match, and case and spaces
        // matter: "abc" against "abc " fails.
        if (password.value == rePassword.value) {
            // launch returns at once, so invoke does not wait for registerRequest to finish.
            coroutineScope.launch {
                registerRequest(
                    userViewModel = userViewModel,
                    number = number,
                    cacheIconShow = cacheIconShow,
                    username = username,
                    password = password,
                    toLoginClick = toLoginClick,
                    context = context
                )
            }
        } else {
            m1_2.x(context, R.string.passwords_disagree, context, 0)
        }
    }
}
