/*
 * Disposable-effect body that returns a DispatchingDisposableResult built from 17 and the captured
 * MessageQueue, without using the effect scope.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.activity.compose.DispatchingDisposableResult
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class ManagerDisposable(
    private val manager: MessageQueue,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult =
        DispatchingDisposableResult(17, manager)
}
