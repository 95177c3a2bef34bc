/*
 * Calls each page-switch action on plain mutable states, outside any composition, and checks the
 * page after each call. returnPage is handed only to SwitchToPhoneEmailLoginAction, so that is the
 * only call here that can move it.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

// The login card's page switches: which page each link opens, and which of them also move the return page.
class LoginPageSwitchTest {

    @Test
    fun phoneEmailLinkMovesBothStatesTheOtherSwitchesOnlyThePage() {
        val page = mutableStateOf(LoginMode.UsernamePasswordLogin)
        val returnPage = mutableStateOf(LoginMode.UsernamePasswordLogin)

        SwitchToForgetPasswordAction(page).invoke()
        assertEquals(LoginMode.ForgetPassword, page.value)
        SwitchToResetPassword(page).invoke()
        assertEquals(LoginMode.ResetPassword, page.value)
        SwitchToLoginFromReset(page).invoke()
        assertEquals(LoginMode.ResetPasswordToLogin, page.value)

        SwitchToPhoneEmail(page).invoke()
        assertEquals(LoginMode.PhoneEmailLogin, page.value)
        assertEquals(LoginMode.UsernamePasswordLogin, returnPage.value)

        // Resets the page so the next switch is seen to change it, rather than finding it already
        // on PhoneEmailLogin.
        page.value = LoginMode.UsernamePasswordLogin
        SwitchToPhoneEmailLoginAction(page, returnPage).invoke()
        assertEquals(LoginMode.PhoneEmailLogin, page.value)
        assertEquals(LoginMode.PhoneEmailLogin, returnPage.value)
    }
}
