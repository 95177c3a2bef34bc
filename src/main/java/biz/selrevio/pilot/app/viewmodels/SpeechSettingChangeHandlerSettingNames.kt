package biz.selrevio.pilot.app.viewmodels

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The handler as the coroutine block the speech page's switch launches (its compiled form passed
 * a null completion, which is unused here).
 */
internal fun SpeechSettingChangeHandler(
    viewModel: AppSettingViewModel,
    enable: Boolean,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { SpeechSettingChangeHandler(viewModel, enable).run() }
