/*
 * Each test starts WebApiStandIn and builds the singleton component. The UserViewModel is made
 * lazily, only after the login and event-report APIs have been pointed at the server's base URL.
 * Page actions run on a MainScope and share the agreed and loading states. Results are read from
 * toasts, the signedIn counter, the model's states and the stored preferences, mostly polled with
 * waitFor. Teardown cancels the scope, clears the view model store, stops the server and wipes the
 * preferences and the database instance, so no test sees another's sign-in.
 */
package biz.selrevio.pilot.app.login

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.ViewModelSwitchProvider
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import biz.selrevio.pilot.app.compose.loginRefreshLoop
import biz.selrevio.pilot.app.compose.loginStartupCheck
import biz.selrevio.pilot.app.compose.setting.LogoutClick
import biz.selrevio.pilot.app.viewmodels.AppViewModel
import biz.selrevio.pilot.business.common.intent.http.UomIdentityApi
import biz.selrevio.pilot.business.common.intent.http.UpgradeApi
import org.robolectric.shadows.ShadowNetworkCapabilities
import biz.selrevio.pilot.app.login.page.AgreementToggle
import biz.selrevio.pilot.app.login.page.LoginClickAction
import biz.selrevio.pilot.app.login.page.RetrievePasswordClick
import biz.selrevio.pilot.app.login.page.SendVerifyCodeHandler
import biz.selrevio.pilot.app.login.page.SubmitClickAction
import biz.selrevio.pilot.app.login.page.VerifyCodeCoroutine
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import biz.selrevio.pilot.business.common.intent.http.EventReportApi
import biz.selrevio.pilot.business.common.intent.http.LoginRegisterApi
import biz.selrevio.pilot.preferences.AppPreferences
import com.reebot.unigcs.R
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.web.WebApiStandIn
import testutil.pointedAt
import testutil.waitFor

/**
 * Sign-in through the UserViewModel that ViewModelSwitchProvider builds, driven by the login pages' actions as the
 * screens call them, against the web API stand-in: password and code login, register, reset, logout, refusals.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserViewModelLoginTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Started when the test instance is built, so every test gets its own server; stopped in
     * stop().
     */
    private val web = WebApiStandIn().start()
    private val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
    private val prefs = component.preferencesStore.get() as AppPreferences
    private val store = ViewModelStore()
    private val scope = MainScope() // the pages' rememberCoroutineScope
    /**
     * Starts true, so actions pass the agreement check unless a test turns it off.
     */
    private val agreed = mutableStateOf(true)
    /**
     * Shared by every action; a finished action is expected to leave it false.
     */
    private val loading = mutableStateOf(false)
    /**
     * Counts the calls to the success callback that the login actions receive.
     */
    private var signedIn = 0

    /**
     * On first access, the two pointedAt calls run before ViewModelSwitchProvider case 59 builds
     * the model.
     */
    private val vm: UserViewModel by lazy {
        (component.userApiRepository.get() as LoginRegisterApi).pointedAt(web.baseUrl)
        (component.intentHttpClient.get() as EventReportApi).pointedAt(web.baseUrl)
        viewModel(59, UserViewModel::class.java)
    }

    /**
     * The factory ignores modelClass and casts whatever the given case builds. The store keeps one
     * model per class, so a second call with the same type returns the first instance.
     */
    private fun <T : ViewModel> viewModel(case: Int, type: Class<T>): T = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelSwitchProvider(component, null, case).get() as T
    })[type]

    @After
    fun stop() {
        // Cancelling the scope first stops any action still running before the server it calls
        // goes away.
        scope.cancel()
        store.clear() // ends the send button's countdown
        web.stop()
        runBlocking { prefs.dataStore.edit { it.clear() } }
        AppDatabase.INSTANCE = null
    }

    /**
     * Compares against the latest toast only, so a message that was shown and then replaced before
     * a poll is not seen.
     */
    private fun toast(id: Int) = waitFor { app.getString(id).takeIf { it == ShadowToast.getTextOfLatestToast() } }

    private fun passwordLogin(user: String, password: String) {
        // Builds a fresh LoginClickAction with the given credentials and invokes it at once;
        // success increments signedIn.
        LoginClickAction(app, scope, mutableStateOf(user), mutableStateOf(password), agreed, vm, loading) { signedIn++ }()
    }

    /** Registers an account the way the register page does (the password goes out encrypted). */
    private fun registerAccount(user: String, password: String, number: String) = runBlocking {
        // The refusal callback throws, so a refused registration fails the test inside
        // runBlocking.
        vm.register(user, AesSignature().encrypt(password), number, {}, { throw AssertionError("register refused: $it") })
    }

    private fun sendCode(number: String, toRegister: androidx.compose.runtime.MutableState<Boolean>) {
        // Then waits until the server has recorded a code for the number, so callers can read it
        // back with sentVerifyCode.
        SendVerifyCodeHandler(app, vm, scope, mutableStateOf(number), toRegister)()
        waitFor { web.sentVerifyCode(number) }
    }

    @Test
    fun passwordSignInReadsTheUserAndAWrongPasswordIsRefused() {
        registerAccount("ann", "pw1", "ann@example.org")
        passwordLogin("ann", "bad")
        toast(R.string.username_password_error)
        // loading returning to false shows the action finished even though the login was refused.
        assertFalse(loading.value)
        assertEquals(0, signedIn)
        assertNull(runBlocking { prefs.getToken() })

        val toggle = AgreementToggle(agreed) // the agreement check box
        // agreed starts true, so this first toggle turns it off and the next login is expected to
        // stop at the agreement check; the second toggle turns it back on.
        toggle()
        passwordLogin("ann", "pw1")
        toast(R.string.please_agree_protocol)
        toggle()
        passwordLogin("ann", "pw1")
        toast(R.string.login_success)
        assertEquals(1, signedIn)
        assertFalse(loading.value)
        assertTrue(runBlocking { vm.checkLoggedIn() })
        // The login event is reported apart from the login itself. The wait checks that some
        // recorded report names the user, reading the list under synchronized(web).
        waitFor { synchronized(web) { web.eventReports.any { "\"ann\"" in it } }.takeIf { it } } // the login event
    }

    @Test
    fun codeSignInAfterTheCodeIsSent() {
        registerAccount("bo", "pw", "13800000001")
        val toRegister = mutableStateOf(false)
        sendCode("13800000001", toRegister)
        toast(R.string.operate_success)
        assertFalse(vm.sendVerifyBtnEnabled.value) // counting down
        // A code with an extra leading character is wrong on purpose, so the first submit must be
        // refused.
        val code = mutableStateOf("x" + web.sentVerifyCode("13800000001"))
        val number = mutableStateOf("13800000001")
        val submit = SubmitClickAction(scope, toRegister, vm, loading, number, code, {}, app, agreed) { signedIn++ }
        submit()
        toast(R.string.verify_code_error)
        assertEquals(0, signedIn)
        code.value = web.sentVerifyCode("13800000001")!!
        submit()
        toast(R.string.login_success)
        assertEquals(1, signedIn)
        assertTrue(runBlocking { prefs.getToken() }!!.endsWith("-u1"))
    }

    @Test
    fun aNewNumberRegistersThenSignsIn() {
        val toRegister = mutableStateOf(false)
        sendCode("13800000002", toRegister)
        waitFor { toRegister.value.takeIf { it } } // the service asks for registration
        // Set by the register-page callback; it stays null unless the submit asks for
        // registration.
        var registerPageFor: String? = null
        val number = mutableStateOf("13800000002")
        val code = mutableStateOf(web.sentVerifyCode("13800000002")!!)
        // With toRegister true, this submit is expected to call the register callback with the
        // number instead of signing in.
        SubmitClickAction(scope, toRegister, vm, loading, number, code, { registerPageFor = it }, app, agreed) {}()
        assertEquals("13800000002", waitFor { registerPageFor })

        registerAccount("cy", "pw3", "13800000002")
        // Registering leaves the plain username and password in the model's retrieve states, not
        // the encrypted form that was sent.
        assertEquals("cy", vm.retrieveUsername.value)
        assertEquals("pw3", vm.retrievePassword.value)
        passwordLogin("cy", "pw3")
        toast(R.string.login_success)
    }

    @Test
    fun resetPasswordThenSignInWithTheNewOne() {
        registerAccount("dee", "old", "dee@example.org")
        // An address the server has no account for must be refused with the not-registered toast.
        RetrievePasswordClick(app, vm, scope, mutableStateOf("nobody@example.org"))()
        toast(R.string.phone_email_not_register)

        val number = mutableStateOf("dee@example.org")
        RetrievePasswordClick(app, vm, scope, number)()
        toast(R.string.operate_success)
        var nextStep = false
        runBlocking {
            // Runs to completion inside runBlocking, so nextStep can be checked right after.
            VerifyCodeCoroutine(vm, { nextStep = true }, loading, number, mutableStateOf(web.sentVerifyCode(number.value)!!), app)
        }
        assertTrue(nextStep)
        assertNull(runBlocking { prefs.getToken() }) // the code's token is kept for the reset only
        runBlocking { vm.resetPassword(AesSignature().encrypt("new"), {}, { throw AssertionError("reset refused: $it") }) }
        // After the reset the model holds the new plain password.
        assertEquals("new", vm.retrievePassword.value)

        // The old password must now fail, which shows the reset reached the server.
        passwordLogin("dee", "old")
        toast(R.string.username_password_error)
        passwordLogin("dee", "new")
        toast(R.string.login_success)
    }

    @Test
    fun logoutClearsTheUser() {
        registerAccount("eve", "pw", "eve@example.org")
        passwordLogin("eve", "pw")
        // Waits until the login has stored a token, so the logout has something to clear.
        waitFor { runBlocking { prefs.getToken() } }
        val menu = mutableStateOf(true)
        LogoutClick(scope, menu, vm)()
        // The menu is checked straight after the click, before the logout's own work is awaited.
        assertFalse(menu.value)
        // The wait passes only once the token reads as an empty string, not null.
        waitFor { runBlocking { prefs.getToken() }?.takeIf { it.isEmpty() } }
        assertNull(runBlocking { prefs.getUserInfo() })
        assertFalse(runBlocking { prefs.isLoggedIn() })
    }

    // The main screen's start check and minute loop: a service out of reach is reported; the uav build asks no one
    // to sign in, so the loop leaves the login prompt down and only waits for its next minute until cancelled.
    @Test
    fun startupCheckReportsAnUnreachableServiceAndTheLoopAsksForNoLogin() {
        // Gives the active network the internet capability, so the check's outcome depends on
        // whether the service can be reached.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        runBlocking { loginStartupCheck(vm, app) }
        // With the server running, the start check shows no toast at all.
        assertNull(ShadowToast.getLatestToast())

        (component.httpSessionManager.get() as UpgradeApi).pointedAt(web.baseUrl)
        (component.httpCommandChannel.get() as UomIdentityApi).pointedAt(web.baseUrl)
        // Case 5 builds the AppViewModel that the loop takes along with vm.
        val loop = scope.launch { loginRefreshLoop(viewModel(5, AppViewModel::class.java), vm) }
        // Runs the main looper's queued work once; the loop must still be active afterwards,
        // waiting.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loop.isActive)
        assertFalse(LoginState.loginState.value)
        loop.cancel()

        // With the server stopped, the second check cannot reach the service and must show
        // intent_error.
        web.stop()
        runBlocking { loginStartupCheck(vm, app) }
        assertEquals(app.getString(R.string.intent_error), ShadowToast.getTextOfLatestToast())
    }
}
