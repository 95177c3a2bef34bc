package biz.selrevio.pilot.app.viewmodels

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The log switch coroutines as the coroutine blocks the settings page's log switches launch (their
// compiled form passed a null completion, which is unused here).

/** Stores the print-log switch. */
fun AppSettingSwitchCoroutine(
    viewModel: AppSettingViewModel,
    isOpen: Boolean,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { AppSettingSwitchCoroutine(viewModel, isOpen).invoke() }

/** Stores the save-log switch. */
internal fun AppSettingToggleCoroutine(
    viewModel: AppSettingViewModel,
    isOpen: Boolean,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { AppSettingToggleCoroutine(viewModel, isOpen).invoke() }
