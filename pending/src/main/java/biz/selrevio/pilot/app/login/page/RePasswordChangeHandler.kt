package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.x1

class RePasswordChangeHandler(
    private val rePassword: x1<String>
) : (String) -> Unit {
    /**
     * Stores the confirmation text as typed; it is not compared with the password here.
     */
    override fun invoke(value: String) {
        rePassword.value = value
    }
}
