/*
 * Click handler that shows a tooltip. TooltipState.show suspends, so invoke launches it in the
 * given scope and returns at once.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ShowTooltipAction2(
    private val scope: CoroutineScope,
    private val tooltipState: TooltipState
) : () -> Unit {
    override fun invoke() {
        scope.launch { tooltipState.show() }
    }
}
