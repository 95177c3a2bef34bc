/*
 * Holds every argument FpvScreen takes and repeats that call whenever it is invoked as a
 * (Composer, Int) callback. The screen is therefore drawn again with the same view models, mutable
 * states, handlers and flag words it was first given. Nothing is computed or stored here apart
 * from the captured values.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import biz.selrevio.pilot.app.viewmodels.MeteorologicalViewModel
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlViewModel
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel

/**
 * changed and changed1 are two separate flag words that both pass through y_2.r, while
 * defaultFlags reaches FpvScreen unchanged.
 */
internal class FpvContentWrapper(
    private val enableCreateBevelRoute: MutableState<Boolean>,
    private val viewModel: FpvViewModel,
    private val illuminatorViewModel: IlluminatorViewModel,
    private val meteorologicalViewModel: MeteorologicalViewModel,
    private val floatingDisplay: Boolean,
    private val onCameraFileClick: (Int) -> Unit,
    private val setAppBackEnable: (Boolean) -> Unit,
    private val onBevelEditClick: () -> Unit,
    private val bevelRouteViewModel: BevelRouteViewModel,
    private val appSettingViewModel: AppSettingViewModel,
    private val gnssViewModel: RTKControlViewModel,
    private val flyControlViewModel: FlyControlViewModel,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Arguments keep FpvScreen's parameter order. Only the first flag word gets bit 0 set;
     * changed1 is passed through y_2.r as is, and p2 is ignored.
     */
    override fun invoke(p1: Composer, p2: Int) =
        FpvScreen(
            enableCreateBevelRoute, viewModel, illuminatorViewModel, meteorologicalViewModel, floatingDisplay, onCameraFileClick,
            setAppBackEnable, onBevelEditClick, bevelRouteViewModel, appSettingViewModel, gnssViewModel,
            flyControlViewModel, p1, y_2.r(changed or 1), y_2.r(changed1), defaultFlags
        )
}
