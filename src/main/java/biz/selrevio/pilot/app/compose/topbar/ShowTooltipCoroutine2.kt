/*
 * Suspends until tooltipState.show() returns, so the tooltip is shown by this coroutine. The scope
 * parameter is not used.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.material3.TooltipState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ShowTooltipCoroutine2(
    private val tooltipState: TooltipState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tooltipState.show()
    }
}
