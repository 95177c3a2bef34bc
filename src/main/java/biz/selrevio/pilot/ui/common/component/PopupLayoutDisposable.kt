/*
 * Disposable-effect body for an AnchoredPopupLayout. Each call builds a fresh
 * DispatchingDisposableResult from the captured layout and leaves the effect scope unused, so that
 * result alone decides what its dispose does.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.activity.compose.DispatchingDisposableResult
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class PopupLayoutDisposable(
    private val dropdownPopupLayout: AnchoredPopupLayout,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Delegates to DispatchingDisposableResult with 16 and the popup layout; ManagerDisposable passes 17 instead.
     */
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult =
        DispatchingDisposableResult(16, dropdownPopupLayout)
}
