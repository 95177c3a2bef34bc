/*
 * Turns a burst count into an update of the advanced take-picture parameters, reading the current
 * parameters from the State each time it is invoked.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.State
import app.camera.AdvancedTakePictureParam
import app.camera.BurstConfig
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import kotlin.jvm.internal.Lambda

class ParamIntUpdater(
    private val controlViewModel: CameraControlViewModel,
    private val param: State<AdvancedTakePictureParam>,
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(burstCount: Int) {
        controlViewModel.updateAdvancedParam(
            param = param.value.copy(
                burst = param.value.burst?.let {
                    BurstConfig(
                        count = burstCount,
                    )
                },
            ),
        )
    }
}
