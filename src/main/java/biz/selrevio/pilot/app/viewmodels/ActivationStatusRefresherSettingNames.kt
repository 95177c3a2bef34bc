package biz.selrevio.pilot.app.viewmodels

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refresher as the coroutine block the activation page's action launches (its compiled form
 * passed a null completion, which is unused here).
 */
internal fun ActivationStatusRefresher(
    viewModel: AppSettingViewModel,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { ActivationStatusRefresher(viewModel).run() }
