/*
 * Works like ShowTooltipAction: each invoke launches a new coroutine in scope that suspends on
 * tooltipState.show().
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 展示工具提示的动作
@OptIn(ExperimentalMaterial3Api::class)
class ShowTooltipSecondAction(
    private val scope: CoroutineScope,
    private val tooltipState: TooltipState
) {
    operator fun invoke() {
        scope.launch { tooltipState.show() }
    }
}
