package biz.selrevio.pilot.app.compose.home

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import biz.selrevio.pilot.app.compose.setting.AccountClickAction
import biz.selrevio.pilot.app.login.LoginState
import biz.selrevio.pilot.bu.common.intent.http.model.UserInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// Account entry: with no user (or a blank name) a click raises the login state; a signed-in user
// opens the account menu instead; logout clears the login state.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountLoginTest {

    @Test
    fun clickAsksForLoginOrOpensMenu() {
        LoginState.loginState // created in the global snapshot, not in the discarded one
        inDiscardedSnapshot { check() }
    }

    private fun check() {
        val expanded = mutableStateOf(false)
        AccountClickAction(mutableStateOf(UserInfo(userName = "")), expanded)()
        assertTrue(LoginState.loginState.value)
        assertFalse(expanded.value)
        LogoutAction()
        assertFalse(LoginState.loginState.value)
        AccountClickAction(mutableStateOf(UserInfo(userName = "pilot")), expanded)()
        assertTrue(expanded.value)
        assertFalse(LoginState.loginState.value)
    }
}
