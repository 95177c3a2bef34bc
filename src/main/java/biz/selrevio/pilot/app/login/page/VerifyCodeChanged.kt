/*
 * Text-field callback that copies each new input into the shared verifyCode state.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.MutableState

class VerifyCodeChanged(
    private val verifyCode: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        verifyCode.value = it
    }
}
