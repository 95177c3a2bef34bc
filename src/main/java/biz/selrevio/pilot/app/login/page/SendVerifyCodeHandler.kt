/*
 * Click handler for sending a verify code: with an empty number it passes
 * R.string.input_phone_email to m1_2.x and stops; otherwise it calls startLoading on the view
 * model and launches sendVerifyCodeRequest in coroutineScope.
 */
package biz.selrevio.pilot.app.login.page

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import biz.selrevio.pilot.app.login.viewmodel.startLoading

internal class SendVerifyCodeHandler(
    private val context: Context,
    private val userViewModel: UserViewModel,
    private val coroutineScope: CoroutineScope,
    private val number: MutableState<String>,
    private val toRegisterState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only emptiness is checked, so a number of just spaces, such as " ", still goes to the
        // request.
        if (number.value.isEmpty()) {
            m1_2.x(context, R.string.input_phone_email, context, 0)
        } else {
            // startLoading runs on the caller's thread before launch, so the loading state is
            // already set when the coroutine is started.
            userViewModel.startLoading()
            coroutineScope.launch {
                sendVerifyCodeRequest(
                    model = userViewModel,
                    number = number,
                    context = context,
                    toRegisterState = toRegisterState
                )
            }
        }
    }
}
