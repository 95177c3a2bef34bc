/*
 * Runs LoginRegisterApi over AppPreferences against WebApiStandIn and follows the token through
 * the store. A failed login leaves no token, a good one stores the token it returns, and an
 * unauthorized reply after logout blanks it. The second test signs in by verify code, reading the
 * code back with sentVerifyCode, and lists protocols added with putProtocol. stop() clears the
 * DataStore because it outlives a test in this JVM.
 */
package biz.selrevio.pilot.business.common.intent.http

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.bu.common.intent.http.model.LoginDto
import biz.selrevio.pilot.bu.common.intent.http.model.LoginType
import biz.selrevio.pilot.bu.common.intent.http.model.NumberType
import biz.selrevio.pilot.bu.common.intent.http.model.ProtocolType
import biz.selrevio.pilot.bu.common.intent.http.model.RegisterDto
import biz.selrevio.pilot.bu.common.intent.http.model.ResetPasswordDto
import biz.selrevio.pilot.bu.common.intent.http.model.VerifyCodeDto
import biz.selrevio.pilot.bu.common.intent.http.model.VerifyCodeType
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.dataStore
import errors.ErrorCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.web.WebApiStandIn
import testutil.pointedAt

/** Sign-in over LoginRegisterApi against the web API stand-in: a registered user signs in, reads, resets, logs out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRegisterApiTest {
    private val web = WebApiStandIn().start()
    private val prefs = AppPreferences(ApplicationProvider.getApplicationContext<Application>().dataStore)
    private val api = LoginRegisterApi(prefs).pointedAt(web.baseUrl)

    @After
    fun stop() {
        web.stop()
        runBlocking { prefs.dataStore.edit { it.clear() } }
    }

    @Test
    fun registeredUserSignsInReadsInfoResetsAndLogsOut() = runBlocking {
        assertEquals(200, api.register(RegisterDto("ann", "pw1", "ann@example.org", "555")).code)
        // Same user name with another password and no contact details: registration is refused on
        // the name alone.
        assertEquals(ErrorCode.USER_ALREADY_EXIST.code, api.register(RegisterDto("ann", "x")).code)
        assertEquals(ErrorCode.USERNAME_PASSWORD_ERROR.code, api.login(LoginDto("ann", "bad", loginType = LoginType.USERNAME), true).code)
        // A failed login stores nothing, so the token stays null, unlike after logout, where it
        // becomes an empty string.
        assertNull(prefs.getToken())

        // The data of a successful login is the token, and getToken returns the same value
        // afterwards.
        val token = api.login(LoginDto("ann", "pw1", loginType = LoginType.USERNAME), true).data
        assertEquals(token, prefs.getToken())
        assertEquals("ann@example.org", api.getUserInfo().data!!.email)
        // resetPassword takes the token as an argument; the later login with pw2 shows the new
        // password took effect.
        assertEquals(200, api.resetPassword(ResetPasswordDto("pw2"), token).code)
        assertEquals(200, api.logout().code)
        // the service no longer knows the token: user info is refused and the stored token is cleared
        assertEquals(ErrorCode.UNAUTHORIZED.code, api.getUserInfo().code)
        assertEquals("", prefs.getToken())
        // Logging in again with the reset password succeeds even after the stored token was
        // blanked.
        assertEquals(200, api.login(LoginDto("ann", "pw2", loginType = LoginType.USERNAME), false).code)
    }

    @Test
    fun verifyCodeSignInAndProtocols() = runBlocking {
        api.register(RegisterDto("bo", "pw", "bo@example.org", "777"))
        assertEquals(200, api.verifyCode("777", NumberType.PHONE, VerifyCodeType.LOGIN, "en").code)
        val code = web.sentVerifyCode("777")!!
        // Prefixing an x gives a code that differs from the real one whatever its value.
        assertEquals(ErrorCode.VERIFY_CODE_ERROR.code, api.checkVerifyCode(VerifyCodeDto("777", "x$code")).code)
        assertEquals(200, api.checkVerifyCode(VerifyCodeDto("777", code)).code)
        // The code already checked is still accepted for a number login afterwards.
        assertEquals(200, api.login(LoginDto(phone = "777", verifyCode = code, loginType = LoginType.NUMBER), false).code)
        web.putProtocol("PRIVACY", "en", "Privacy policy", "We keep what you send.")
        assertEquals("Privacy policy", api.getProtocolList(ProtocolType.PRIVACY).data!!.single().title)
        // A type with nothing stored gives an empty list, not null data.
        assertEquals(emptyList<Any>(), api.getProtocolList(ProtocolType.SERVICE).data)
        web.stop()
        // With the server gone, register returns INTENT_TIMEOUT instead of throwing.
        assertEquals(ErrorCode.INTENT_TIMEOUT.code, api.register(RegisterDto("cy", "pw")).code)
    }
}
