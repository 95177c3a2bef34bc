/*
 * A restart lambda that composes LinkInfoPanel again with the view model and flags captured at
 * construction, ignoring the flags passed to invoke.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import biz.selrevio.pilot.upgrade.rcu.viewmodel.LinkInfoViewModelDebug
import commonui.LinkInfoPanel

/**
 * 以原有参数重新组合 [LinkInfoPanel]。
 */
class LinkInfoDebugContent(
    private val viewModel: LinkInfoViewModelDebug,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // or 1 forces bit 0 of the captured flags on before y_2.r, for example changed 4 becomes
        // 5.
        LinkInfoPanel(
            viewModel = viewModel,
            composer = composer,
            changed = androidx.compose.runtime.y_2.r(changed or 1),
            default = default,
        )
    }
}
