/*
 * Calls TopBar with the captured modifier, the two click callbacks and both view models, plus the
 * given composer. changed goes in with bit 0 set through y_2.r, for example 2 becomes 3, and
 * default is passed unchanged. p2 is not read. The same view model instances reach TopBar on every
 * invocation because they are fixed at construction.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.Composer
import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import biz.selrevio.pilot.app.viewmodels.TopBarViewModel
import composables.TopBar
import kotlin.jvm.internal.Lambda

class TopBarComposeLambda(
    private val modifier: androidx.compose.ui.s_2,
    private val onMoreClicked: () -> Unit,
    private val flightModeClicked: (Any?) -> Unit,
    private val fpvViewModel: FpvViewModel,
    private val viewModel: TopBarViewModel,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        TopBar(
            modifier,
            onMoreClicked,
            flightModeClicked,
            fpvViewModel,
            viewModel,
            p1,
            androidx.compose.runtime.y_2.r(changed or 1),
            default
        )
    }
}
