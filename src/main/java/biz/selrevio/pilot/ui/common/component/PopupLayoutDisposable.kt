package biz.selrevio.pilot.ui.common.component

import androidx.activity.compose.c_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class PopupLayoutDisposable(
    private val dropdownPopupLayout: AnchoredPopupLayout,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Delegates to c_2 with 16 and the popup layout; ManagerDisposable passes 17 instead.
     */
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult =
        c_2(16, dropdownPopupLayout)
}
