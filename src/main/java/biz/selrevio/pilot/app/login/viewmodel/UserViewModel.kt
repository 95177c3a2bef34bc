/*
 * Backs the login, registration, verification-code and password-reset screens: each action sends a
 * request through loginRegisterApi, compares the response code with ErrorCode.SUCCESS and reports
 * the outcome through the caller's callbacks. Shared state links the calls. _userinfo is reloaded
 * from preferences at start and after successful logins. The countdown and send-button flows pace
 * code requests. The retrieve fields are filled after registration, reset or a registration code.
 * _verifyToken is saved by loginByNumber with remember set to false and is then consumed by
 * resetPassword, so that login must come first.
 */
package biz.selrevio.pilot.app.login.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.text.intl.Locale
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.login.AesSignature
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.business.common.intent.http.LoginRegisterApi
import biz.selrevio.pilot.bu.common.intent.http.model.LoginDto
import biz.selrevio.pilot.bu.common.intent.http.model.LoginType
import biz.selrevio.pilot.bu.common.intent.http.model.NumberType
import biz.selrevio.pilot.bu.common.intent.http.model.ProtocolType
import biz.selrevio.pilot.bu.common.intent.http.model.RegisterDto
import biz.selrevio.pilot.bu.common.intent.http.model.ResetPasswordDto
import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData
import biz.selrevio.pilot.bu.common.intent.http.model.UserEvent
import biz.selrevio.pilot.bu.common.intent.http.model.VerifyCodeDto
import biz.selrevio.pilot.bu.common.intent.http.model.VerifyCodeType
import biz.selrevio.pilot.preferences.AppPreferences
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import errors.ErrorCode
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import app.log.Log2

@HiltViewModel
class UserViewModel @Inject constructor(
    private val loginRegisterApi: LoginRegisterApi,
    private val userPreferencesRepository: AppPreferences,
    private val eventReportHandle: EventReportHandle,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * Seconds left before another code may be sent; 0 means no countdown is running.
     */
    private val _countdown = MutableStateFlow(0)
    /**
     * Holds response data from a number login made with remember false; resetPassword sends it and
     * clears it on success.
     */
    private var _verifyToken: String? = null
    /**
     * Set to false by startCountdown and back to true when the countdown ends, when a number is
     * rejected as unknown, or when a code request fails with anything other than
     * REQUEST_TO_REGISTER.
     */
    private val _sendVerifyBtnEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Raw stored user info as returned by preferences, loaded in init and after successful logins.
     */
    private val _userinfo: MutableStateFlow<String?> = MutableStateFlow(null)
    /** The stored user info parsed from its JSON (an empty string leaves it as it is). */
    @JvmField
    val userInfoState: MutableStateFlow<biz.selrevio.pilot.bu.common.intent.http.model.UserInfo?> = MutableStateFlow(null)
    /**
     * These three are filled after registration or a password reset (and the account after a
     * registration code), so later screens can prefill them; the password is kept in decrypted
     * form.
     */
    private val _retrieveAccount = MutableStateFlow("")
    private val _retrieveUsername = MutableStateFlow("")
    private val _retrievePassword = MutableStateFlow("")

    private val emailPattern = """^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\.[a-zA-Z]{2,}$""".toRegex()
    /**
     * Eleven digits starting with 1 and then 3–9; "13812345678" matches, "12812345678" does not.
     */
    private val phonePattern = "^1[3-9]\\d{9}$".toRegex()

    val countdown: StateFlow<Int> by lazy { _countdown.asStateFlow() }
    val sendVerifyBtnEnabled: StateFlow<Boolean> by lazy { _sendVerifyBtnEnabled.asStateFlow() }
    val userinfo: StateFlow<String?> by lazy { _userinfo.asStateFlow() }
    val retrieveAccount: StateFlow<String> by lazy { _retrieveAccount.asStateFlow() }
    val retrieveUsername: StateFlow<String> by lazy { _retrieveUsername.asStateFlow() }
    val retrievePassword: StateFlow<String> by lazy { _retrievePassword.asStateFlow() }

    /**
     * Loads asynchronously, so userinfo reads null until preferences answer.
     */
    init {
        viewModelScope.launch {
            _userinfo.value = userPreferencesRepository.getUserInfo()
        }
    }

    /**
     * The local flag is checked first. Offline, the presence of stored user info decides.
     * Otherwise a successful server user-info request counts as logged in.
     */
    suspend fun checkLoggedIn(): Boolean {
        if (userPreferencesRepository.isLoggedIn()) {
            return true
        } else {
            val networkConnected = isNetworkConnected()
            Log2.debug("isNetworkConnect: $networkConnected", "UserViewModelNetWork")
            if (networkConnected.not()) {
                // 无网络时以本地保存的用户信息判断
                return userPreferencesRepository.getUserInfo() != null
            }

            val response = loginRegisterApi.getUserInfo()
            val isLoggedIn = response.code == ErrorCode.SUCCESS.code

            return isLoggedIn
        }
    }

    /**
     * Numbers that are neither email nor phone go to onUnknown without any request being sent.
     */
    suspend fun verifyCode(
        number: String,
        verifyCode: String,
        onSuccess: () -> Unit,
        onError: (Int) -> Unit,
        onUnknown: () -> Unit
    ) {
        if (numberType(number) == NumberType.UNKNOWN) {
            onUnknown()
            return
        }

        val httpResponse = loginRegisterApi.checkVerifyCode(VerifyCodeDto(number, verifyCode))
        if (httpResponse.code == ErrorCode.SUCCESS.code) {
            onSuccess()
        } else {
            onError(httpResponse.code)
        }
    }

    /**
     * Starting from 60, each pass emits the value, waits one second and decrements, so the loop
     * ends after about 60 seconds at 0. onCompletion then re-enables the send button.
     */
    fun startCountdown() {
        _sendVerifyBtnEnabled.value = false
        _countdown.value = 60
        viewModelScope.launch {
            val flow = flow {
                while (_countdown.value > 0) {
                    emit(_countdown.value)
                    delay(1000)
                    _countdown.value--
                }
            }
            flow.onCompletion {
                _sendVerifyBtnEnabled.value = true
            }.collect { second2 ->
                _countdown.value = second2
            }
        }
    }

    /**
     * Email is tested before phone; a string matching neither yields UNKNOWN, which callers use to
     * stop before any request.
     */
    fun numberType(number: String): NumberType {
        return when {
            number.matches(emailPattern) -> NumberType.EMAIL
            number.matches(phonePattern) -> NumberType.PHONE
            else -> NumberType.UNKNOWN
        }
    }

    /**
     * A successful response must carry data, since the non-null assertion throws a
     * NullPointerException on null.
     */
    suspend fun fetchProtocolList(
        type: ProtocolType,
        updateState: (Any) -> Unit,
        errorHint: (Int) -> Unit
    ) {
        loginRegisterApi.getProtocolList(type).run {
            if (code == ErrorCode.SUCCESS.code) {
                updateState(data!!)
            } else {
                errorHint(code)
            }
        }
    }

    /**
     * Two steps are needed: the system must report an active network with internet capability, and
     * only then is a timestamp request made to confirm the server actually answers.
     */
    suspend fun isNetworkConnected(): Boolean {
        val cmg = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = cmg.getNetworkCapabilities(cmg.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (!capabilities) return false

        // 检查连接是否可用（真实可达）
        val response = loginRegisterApi.getTimestamp()
        return response.code == ErrorCode.SUCCESS.code
    }

    /**
     * Username logins are always sent with rememberMe true. onSuccess runs before the separately
     * launched user-info reload, so userinfo may update after the callback. The login event is
     * reported for both outcomes, carrying the response message, and the response is returned to
     * the caller.
     */
    suspend fun login(
        account: String,
        password: String,
        onSuccess: () -> Unit,
        onError: (Int) -> Unit,
    ): ResponseData<String> {
        return loginRegisterApi.login(
            LoginDto(
                username = account,
                password = password,
                loginType = LoginType.USERNAME
            ),
            rememberMe = true
        ).apply {
            if (this.code == ErrorCode.SUCCESS.code) {
                onSuccess()
                viewModelScope.launch {
                    _userinfo.value = userPreferencesRepository.getUserInfo()
                }
            } else {
                onError(this.code)
            }
            eventReportHandle.reportEvent(
                UserEvent.LoginParam("USERNAME", account, this.msg),
                UserEvent.EventType.LOGIN.value
            )
        }
    }

    /**
     * A remembered login reloads user info, while a non-remembered one keeps the response data as
     * the verify token for resetPassword. The event records the number type name, EMAIL or PHONE.
     */
    suspend fun loginByNumber(
        account: String,
        verifyCode: String,
        onSuccess: () -> Unit,
        onError: (Int) -> Unit,
        onUnknown: () -> Unit,
        remember: Boolean
    ) {
        val type = numberType(account)
        if (type == NumberType.UNKNOWN) {
            // Re-enables sending so the user can correct the number and try again.
            _sendVerifyBtnEnabled.value = true
            onUnknown()
            return
        }

        val response = loginRegisterApi.login(
            LoginDto(
                phone = account,
                verifyCode = verifyCode,
                loginType = LoginType.NUMBER
            ), remember
        )
        if (response.code == ErrorCode.SUCCESS.code) {
            if (!remember) _verifyToken = response.data as String?

            if (remember) {
                viewModelScope.launch {
                    _userinfo.value = userPreferencesRepository.getUserInfo()
                }
            }
            onSuccess()
        } else {
            onError(response.code)
        }
        eventReportHandle.reportEvent(
            UserEvent.LoginParam(type.name, account, response.msg), UserEvent.EventType.LOGIN.value
        )
    }

    /**
     * Local user info and token are cleared only after the server logout call returns.
     */
    suspend fun logout() {
        loginRegisterApi.logout()

        userPreferencesRepository.saveUserInfo(null)
        userPreferencesRepository.saveToken("")
    }

    /**
     * The account fills the email or phone field depending on which pattern it matches; an account
     * matching neither is still sent with only username and password. On success the password
     * argument is passed through AesSignature().decrypt before being stored for the retrieve flow.
     */
    suspend fun register(
        username: String,
        password: String,
        account: String,
        afterSuccess: () -> Unit,
        onError: (Int) -> Unit
    ): ResponseData<String> {
        return loginRegisterApi.register(
            RegisterDto(
                userName = username,
                password = password
            ).apply {
                when {
                    account.matches(emailPattern) -> {
                        this.email = account
                    }

                    account.matches(phonePattern) -> {
                        this.phone = account
                    }

                    else -> {}
                }
            }).apply {
            if (code == ErrorCode.SUCCESS.code) {
                afterSuccess()
                _retrieveUsername.value = username
                _retrieveAccount.value = account
                _retrievePassword.value = AesSignature().decrypt(password)
            } else {
                onError(code)
            }
        }
    }

    /**
     * The request carries the detected number type, the purpose and the current Compose locale
     * language.
     */
    suspend fun sendVerifyCode(
        number: String,
        type: VerifyCodeType,
        afterSuccess: () -> Unit,
        onError: (Int) -> Unit,
        onUnknown: () -> Unit
    ) {
        val type1 = numberType(number)
        Log2.debug("numberType: $type1", "UserViewModel")
        if (type1 == NumberType.UNKNOWN) {
            _sendVerifyBtnEnabled.value = true
            onUnknown()
            return
        }
        val verifyCodeResponse = loginRegisterApi.verifyCode(
            number, type1, type, Locale.current.language
        )
        if (verifyCodeResponse.code == ErrorCode.SUCCESS.code) {
            afterSuccess()
            // Only a registration code records the number as the account to prefill.
            if (VerifyCodeType.REGISTER == type)
                _retrieveAccount.value = number
        } else if (verifyCodeResponse.code == ErrorCode.REQUEST_TO_REGISTER.code) {
            onError(verifyCodeResponse.code)
        } else {
            _sendVerifyBtnEnabled.value = true
            onError(verifyCodeResponse.code)
        }
    }

    /**
     * On success the response data is taken as the username, and the token is cleared so it serves
     * one reset. A RESET_PWD event with an empty JSON body is reported whatever the outcome.
     */
    suspend fun resetPassword(
        password: String,
        afterSuccess: () -> Unit, onError: (Int) -> Unit
    ): ResponseData<String> {
        val responseData = loginRegisterApi.resetPassword(
            ResetPasswordDto(password = password), _verifyToken
        )
        if (responseData.code == ErrorCode.SUCCESS.code) {
            _retrieveUsername.value = responseData.data.toString()
            _retrievePassword.value = AesSignature().decrypt(password)
            _verifyToken = null
            afterSuccess()
        } else {
            onError(responseData.code)
        }
        eventReportHandle.reportEvent(JsonObject(), UserEvent.EventType.RESET_PWD.value)
        return responseData
    }

    /**
     * Only logs; no state is released here.
     */
    override fun onCleared() {
        super.onCleared()
        Log2.debug("ViewModel is being cleared.", "UserViewModel")
    }
}
