package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.material3.vn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TooltipClickHandler (
    private val scope: CoroutineScope,
    private val tooltipState: vn
) : Function0<Unit> {
    public override operator fun invoke() {
        // The work is launched in the given scope, so it ends if that scope is cancelled.
        scope.launch(block = ShowTooltipCoroutine2(tooltipState))
    }
}
