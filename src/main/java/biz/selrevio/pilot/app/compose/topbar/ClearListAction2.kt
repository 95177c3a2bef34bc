/*
 * Click handler that first calls onClearList and then dismisses the tooltip. The dismissal
 * suspends, so it is launched in the given scope, and invoke returns without waiting for it.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ClearListAction2(
    private val onClearList: () -> Unit,
    private val scope: CoroutineScope,
    private val tooltipState: TooltipState
) : () -> Unit {
    override fun invoke() {
        onClearList()
        scope.launch { tooltipState.dismiss() }
    }
}
