/*
 * Each call launches a coroutine in the given scope that runs the suspending show(), so the caller
 * never waits on the tooltip.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ShowTooltipAction(
    private val scope: CoroutineScope,
    private val tooltipState: TooltipState
) {
    operator fun invoke() {
        scope.launch { tooltipState.show() }
    }
}
