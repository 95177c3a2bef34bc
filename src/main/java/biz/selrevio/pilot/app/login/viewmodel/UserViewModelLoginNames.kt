package biz.selrevio.pilot.app.login.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.ProtocolType

/*
 * Names the login pages call UserViewModel by, forwarding to the members that do the work.
 */

/** Send-code click: the countdown starts (and the send button is disabled) before the request goes out. */
fun UserViewModel.startLoading() = startCountdown()

/** Retrieve-password click: as [startLoading], before the RESET_PASSWORD code is requested. */
fun UserViewModel.prepareVerifyCode() = startCountdown()

/**
 * Reset-password step: the number and code log in; with remember false the response is kept as
 * the token resetPassword sends.
 */
suspend fun UserViewModel.checkVerifyCode(
    number: String,
    verifyCode: String,
    onSuccess: () -> Unit,
    onError: (Int) -> Unit,
    onUnknown: () -> Unit,
    remember: Boolean
) = loginByNumber(number, verifyCode, onSuccess, onError, onUnknown, remember)

/** Number-and-code login of the login page (the member login takes a username and password). */
suspend fun UserViewModel.login(
    number: String,
    verifyCode: String,
    onSuccess: () -> Unit,
    onError: (Int) -> Unit,
    onUnknown: () -> Unit,
    remember: Boolean
) = loginByNumber(number, verifyCode, onSuccess, onError, onUnknown, remember)

/**
 * First register step of the login page: the number's code is checked before the register page
 * opens (the member register takes username, password and account).
 */
suspend fun UserViewModel.register(
    number: String,
    verifyCode: String,
    onSuccess: () -> Unit,
    onError: (Int) -> Unit,
    onUnknown: () -> Unit
) = verifyCode(number, verifyCode, onSuccess, onError, onUnknown)

/** The protocol list of [protocolType] for the login page's protocol dialog. */
suspend fun UserViewModel.loadProtocol(
    protocolType: ProtocolType,
    onProtocolUpdated: (Any) -> Unit,
    onError: (Int) -> Unit
) = fetchProtocolList(protocolType, onProtocolUpdated, onError)
