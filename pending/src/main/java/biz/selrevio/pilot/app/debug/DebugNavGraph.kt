/*
 * Registers the four debug screens as Compose navigation destinations keyed by route strings, and
 * is passed as the NavHost builder in DebugScaffoldContent. The route strings here must match the
 * ones the click handlers pass to navigate.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel
import kotlin.jvm.internal.Lambda

class DebugNavGraph(
    private val rcuDebugViewModel: RcuDebugViewModel
) : Lambda<Unit>(1), Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // log_setting is also the start route that DebugScaffoldContent gives the NavHost.
        navGraphBuilder.composable("log_setting", content = DebugComposables.logSettingContent)
        // The remote_control and debug_log_save destinations both receive the one view model held
        // by this graph.
        navGraphBuilder.composable("remote_control", content = composableLambdaInstance(291732092, true, RcuDebugNavDestination(
            rcuDebugViewModel = rcuDebugViewModel
        )))
        navGraphBuilder.composable("camera", content = DebugComposables.cameraContent)
        navGraphBuilder.composable("debug_log_save", content = composableLambdaInstance(2093867962, true, RcuDebugScreenDestination(
            rcuDebugViewModel = rcuDebugViewModel
        )))
    }
}
