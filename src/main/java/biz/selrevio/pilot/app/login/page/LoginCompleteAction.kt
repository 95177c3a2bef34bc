/*
 * Login success callback: runs the caller's hook, passes the login_success string resource to
 * m1_2.x, then sets cacheIconShow to false, in that order.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R

class LoginCompleteAction(
    private val onLoginSuccess: () -> Unit,
    private val context: android.content.Context,
    private val cacheIconShow: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        onLoginSuccess()
        m1_2.x(context, R.string.login_success, context, 0)

        cacheIconShow.value = false
    }

}
