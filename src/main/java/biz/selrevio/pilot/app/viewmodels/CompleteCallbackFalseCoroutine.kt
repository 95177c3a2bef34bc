package biz.selrevio.pilot.app.viewmodels

/**
 * Reports failure to the callback at once, without ever suspending.
 */
internal suspend fun completeCallbackFalseCoroutine(completeCallback: (Boolean) -> Unit) {
    completeCallback(false)
}
