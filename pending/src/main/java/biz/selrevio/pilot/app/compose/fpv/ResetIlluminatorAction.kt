/*
 * Resets the illuminator gimbal. The yaw and pitch angle values are both set to 0 through their k
 * method. Then kotlinx.coroutines.i0_2.B is called with t2.h0_2.z3 of the view model and a new
 * ResetGimbalAngleAction.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import biz.selrevio.pilot.business.camera.viewmodels.ResetGimbalAngleAction
import callbacks.NoArgAction
import kotlin.jvm.internal.Lambda

class ResetIlluminatorAction(private val illuminatorViewModel: IlluminatorViewModel) :
    Lambda<Any?>(0), NoArgAction {

    override fun invoke() {
        val illuminatorViewModel = illuminatorViewModel
        // Both angles are set to 0 before the B call, so that ordering holds whatever B later
        // runs.
        illuminatorViewModel.gimbalYawAngle.k(0f)
        illuminatorViewModel.gimbalPitchAngle.k(0f)
        kotlinx.coroutines.i0_2.B(
            t2.h0_2.z3(illuminatorViewModel),
            null,
            null,
            ResetGimbalAngleAction(illuminatorViewModel, null),
            3
        )
    }
}
