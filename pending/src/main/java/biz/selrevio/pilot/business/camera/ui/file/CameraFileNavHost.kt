/*
 * Builds the camera-file navigation graph on navHost by adding three composable destinations
 * through SettingsComposablesKt.addComposableDestination, each body wrapped in g_2. The "Root"
 * destination takes no arguments and gets onBack, dirty and navController through
 * FileScreenComposable. The other two take their route and arguments from
 * FileListRoute.fileListRoute and PhotoRoute.photoRoute, and both get the same viewModel and
 * navController, so the list and photo screens share one view model.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.internal.g_2
import androidx.navigation.b1_2
import androidx.navigation.d1_2
import biz.selrevio.pilot.app.compose.NavRoute
import biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel
import app.ui.screens.SettingsComposablesKt

class CameraFileNavHost(
    private val onBack: () -> Unit,
    private val dirty: Int,
    private val navController: d1_2,
    private val viewModel: CameraFileViewModel
) : (b1_2) -> Unit {
    override fun invoke(
        navHost: b1_2
    ) {
        SettingsComposablesKt.addComposableDestination(
            navHost,
            "Root",
            null,
            g_2(true, 1157860785, FileScreenComposable(onBack, dirty, navController)),
            126
        )
        val fileListRoute: NavRoute = FileListRoute.fileListRoute
        SettingsComposablesKt.addComposableDestination(
            navHost,
            fileListRoute.route,
            fileListRoute.arguments,
            g_2(true, 1887447002, MediaFileRoute(viewModel, navController)),
            124
        )
        val photoRoute: NavRoute = PhotoRoute.photoRoute
        SettingsComposablesKt.addComposableDestination(
            navHost,
            photoRoute.route,
            photoRoute.arguments,
            g_2(true, -384020743, FileIndexRoute(viewModel, navController)),
            124
        )
    }
}
