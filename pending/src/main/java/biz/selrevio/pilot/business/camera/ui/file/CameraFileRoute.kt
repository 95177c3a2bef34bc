/*
 * Renders ComposeTextUtils.CameraFileScreen with the captured navController, viewModel and onBack,
 * and passes the composer through. The incoming flags value is ignored; the stored changed value,
 * with its lowest bit set, goes through y_2.r instead.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import androidx.navigation.d1_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel
import flightsetting.ui.ComposeTextUtils

class CameraFileRoute(
    private val navController: d1_2,
    private val viewModel: CameraFileViewModel,
    private val onBack: () -> Unit,
    private val changed: Int
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        flags: Int
    ) {
        ComposeTextUtils.CameraFileScreen(
            navController,
            viewModel,
            onBack,
            composer,
            y_2.r(changed or 1)
        )
    }
}
