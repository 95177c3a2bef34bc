/*
 * A click handler that, each time it is invoked, launches a new coroutine in the given scope
 * running a BevelRouteCreateAction. The action is built from the held position state, context,
 * view model and three UI flags. It receives the State and MutableState objects themselves rather
 * than their current values, so it reads and writes those flags while it runs.
 */
package biz.selrevio.pilot.app.compose.fpv

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在 [scope] 中启动 [BevelRouteCreateAction] 创建倾斜航线。
 */
class BevelRouteLaunchClick(
    private val scope: CoroutineScope,
    private val globalPosition: State<GlobalPosition?>,
    private val context: Context,
    private val bevelRouteViewModel: BevelRouteViewModel,
    private val fullScreenName: MutableState<Boolean>,
    private val enableCreateBevelRoute: MutableState<Boolean>,
    private val showYawBehaviorDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // launch returns without waiting for the action, so invoke finishes straight away and each
        // click starts its own coroutine.
        scope.launch(
            block =
                BevelRouteCreateAction(
                    globalPosition = globalPosition,
                    context = context,
                    viewModel = bevelRouteViewModel,
                    fullScreenName = fullScreenName,
                    enableCreateBevelRoute = enableCreateBevelRoute,
                    showYawBehaviorDialog = showYawBehaviorDialog,
                ),
        )
    }
}
