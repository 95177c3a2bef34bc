/*
 * A zero-argument action that shows tooltipState by launching a coroutine in scope, since show()
 * suspends. invoke returns at once and never waits for the tooltip.
 */
package biz.selrevio.pilot.app.compose.topbar.component

import androidx.compose.material3.TooltipState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class ShowGps2TooltipAction(private val scope: CoroutineScope, private val tooltipState: TooltipState) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        scope.launch { tooltipState.show() }
    }
}
