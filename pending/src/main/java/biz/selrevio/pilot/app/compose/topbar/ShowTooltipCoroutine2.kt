package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.material3.vn
import kotlinx.coroutines.CoroutineScope

class ShowTooltipCoroutine2(
    private val tooltipState: vn
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The given scope is ignored, and only the tooltip state is used.
        androidx.compose.material3.g1_2.a(tooltipState)
    }
}
