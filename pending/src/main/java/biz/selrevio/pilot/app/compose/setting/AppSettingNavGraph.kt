/*
 * Registers six settings destinations on a NavGraphBuilder, each under a fixed route string paired
 * with a keyed composable lambda that draws one page. The navigation controller and view model
 * passed in are shared by every page that takes them, so those pages navigate with the same
 * controller and read the same settings state. Route strings here must equal the ones passed to
 * navigate elsewhere, such as in PlaneActivationNavAction and RealNameActivationNavAction.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import biz.selrevio.pilot.app.compose.setting.PlaneActivationScreen
import biz.selrevio.pilot.app.compose.setting.SpeechSettingScreen
import app.ui.screens.addComposableDestination
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import flightsetting.ui.AppSettingPage
import flightsetting.ui.TelemetryLogPage
import settingpages.AppSettingScreens

/**
 * 应用设置模块的导航图，注册各设置页面路由
 */
class AppSettingNavGraph(
    private val navController: NavHostController,
    private val viewModel: AppSettingViewModel,
    private val toTelemetryPlayback: (String) -> Unit,
    private val dirty: Int
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Each lambda ignores its AnimatedContentScope, back-stack entry and incoming flags, so no
        // route arguments are read and the page gets fixed flags such as 72.
        navGraphBuilder.addComposableDestination(
            route = "page_app_setting_main",
            content = composableLambdaInstance(-2_087_313_137, true) { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer?, _: Int ->
                AppSettingPage(navController, viewModel, composer, 72)
            }
        )
        navGraphBuilder.addComposableDestination(
            route = "page_speech_setting",
            content = composableLambdaInstance(-1_565_599_688, true) { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer?, _: Int ->
                SpeechSettingScreen(navController, viewModel, composer, 72)
            }
        )
        // Infix bit operators evaluate left to right as ((dirty shl 3) and 112) or 8, so dirty = 2
        // gives 16 and 112 = 16, then 16 or 8 = 24, while dirty = 0 gives 8.
        navGraphBuilder.addComposableDestination(
            route = "page_telemetry_log",
            content = composableLambdaInstance(2_067_778_135, true) { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer?, _: Int ->
                TelemetryLogPage(navController, toTelemetryPlayback, null, composer, dirty shl 3 and 112 or 8, 4)
            }
        )
        // ConnectionSettingPage receives the controller only; it is the one page here given
        // neither the view model nor the playback callback.
        navGraphBuilder.addComposableDestination(
            route = "page_connection_setting",
            content = composableLambdaInstance(1_406_188_662, true) { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer?, _: Int ->
                AppSettingScreens.ConnectionSettingPage(navController, null, composer, 8, 2)
            }
        )
        navGraphBuilder.addComposableDestination(
            route = "page_real_name_activation",
            content = composableLambdaInstance(744_599_189, true) { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer?, _: Int ->
                AppSettingScreens.RealNameActivationPage(
                    navController,
                    viewModel,
                    composer,
                    72
                )
            }
        )
        navGraphBuilder.addComposableDestination(
            route = "page_plane_activation",
            content = composableLambdaInstance(
                83_009_716,
                true
            ) { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer?, _: Int ->
                PlaneActivationScreen(navController, viewModel, composer, 72)
            }
        )
    }
}
