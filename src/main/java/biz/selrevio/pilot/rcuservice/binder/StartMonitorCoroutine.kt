/*
 * Runs calibration monitoring on a controller that must be a SiyiRcuController: when looping it
 * starts a step-one sender task, then it resets the pending step flow to NORMAL, sends a
 * calibration-step frame and forwards steps from the flow to callbacks through
 * notifyCalibrationStepFive. With no controller it only cancels the given scope, and only when not
 * looping.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import biz.selrevio.protocol.bu.rcu.CalibrationStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import biz.selrevio.core.rcu.controller.manufacture.siyi.CalibrationStep1Sender
import rcutil.setCalibrationStep

internal suspend fun RemoteControlImpl.startMonitorCoroutine(scope: CoroutineScope, isLoop: Boolean) {
    controller?.let {
        // Any controller of another type makes this cast throw ClassCastException.
        val siyiController = it as SiyiRcuController
        if (isLoop) {
            siyiController.calibrationFlag = false
            siyiController.coroutineScope.launch {
                CalibrationStep1Sender(siyiController).run()
            }
        }
        // Replaced before the frame is sent; a StateFlow hands its current value to a new
        // collector, so callbacks first see NORMAL unless a step lands earlier.
        siyiController.pendingCalibrationStepFlow = MutableStateFlow(CalibrationStep.NORMAL)
        (siyiController.remoteControlClient.protocolChannel as rcu.control.SiyiRcuController?)?.let { channel ->
            val frame = channel.obtainProtocol()
            frame.setCalibrationStep(1, 0)
            channel.sendProtocol(frame)
        }
        // The state flow never completes, so this collects until the coroutine is cancelled
        siyiController.pendingCalibrationStepFlow!!.collect { step ->
            callbackList.broadcast { callback ->
                callback.notifyCalibrationStepFive(step)
            }
        }
    } ?: run {
        if (!isLoop) {
            scope.cancel()
        }
    }
}
