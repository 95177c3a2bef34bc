/*
 * Turns a click into a coroutine in the given scope that shows the tooltip through
 * ShowTooltipCoroutine2, so invoke returns at once without waiting for show() to finish.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.material3.TooltipState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class TooltipClickHandler (
    private val scope: CoroutineScope,
    private val tooltipState: TooltipState
) : Function0<Unit> {
    public override operator fun invoke() {
        scope.launch(block = ShowTooltipCoroutine2(tooltipState))
    }
}
