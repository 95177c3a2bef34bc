/*
 * Returns a suspend block which, when run, launches FetchGimbalStatesLambda(controlViewModel,
 * null) in the scope h0_2.z3 gives for that view model, ignoring its own receiver scope.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.FetchGimbalStatesLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.screens.h0_2

fun ControlViewModelLaunch(controlViewModel: CameraControlViewModel): suspend CoroutineScope.() -> Unit = {
    h0_2.z3(controlViewModel).launch(block = FetchGimbalStatesLambda(controlViewModel, null))
}
