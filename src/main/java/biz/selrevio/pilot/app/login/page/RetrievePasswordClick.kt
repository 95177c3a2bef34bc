/*
 * Handles a retrieve-password click. An empty number gives the input prompt message. Otherwise
 * prepareVerifyCode is called first, then ResetPasswordCoroutine runs in a new coroutine with the
 * same number state.
 */
package biz.selrevio.pilot.app.login.page

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import biz.selrevio.pilot.app.login.viewmodel.prepareVerifyCode

class RetrievePasswordClick(
    private val context: Context,
    private val userViewModel: UserViewModel,
    private val coroutineScope: CoroutineScope,
    private val number: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Only isEmpty is checked, so a number made of spaces passes on to the reset path.
        if (number.value.isEmpty()) {
            androidx.compose.foundation.text.m1_2.x(context, R.string.input_phone_email, context, 0)
        } else {
            userViewModel.prepareVerifyCode()
            coroutineScope.launch {
                ResetPasswordCoroutine(userViewModel, number, context).invoke(this)
            }
        }
    }
}
