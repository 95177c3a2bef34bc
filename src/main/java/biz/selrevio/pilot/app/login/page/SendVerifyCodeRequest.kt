/*
 * A suspend helper that reads number once and calls sendVerifyCode with VerifyCodeType.LOGIN and
 * three callbacks built from context; only CheckVerifyCodeResponseType also gets toRegisterState.
 */
package biz.selrevio.pilot.app.login.page

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.VerifyCodeType

suspend fun sendVerifyCodeRequest(
    model: UserViewModel,
    number: MutableState<String>,
    context: Context,
    toRegisterState: MutableState<Boolean>
) {
    // The code type is always LOGIN here, whatever the caller passes.
    model.sendVerifyCode(
        number.value,
        VerifyCodeType.LOGIN,
        CheckVerifyCodeContinuation(
            context = context
        ),
        CheckVerifyCodeResponseType(
            context = context,
            toRegisterState = toRegisterState
        ),
        AlarmConfigHolder(
            context = context
        )
    )
}
