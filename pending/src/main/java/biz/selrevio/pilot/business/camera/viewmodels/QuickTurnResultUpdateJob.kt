/*
 * Logs the quick-turn support result and stores it in the view model's quick-turn state.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.log.Log2

@JvmName("quickTurnResultUpdateJob")
fun CameraViewModel.quickTurnResultUpdateJob(result: Boolean) {
    Log2.DEBUG("supportQuickTurnToTarget  result:$result", "ConnectionViewModel")
    _supportQuickTurnToTarget.update { result }
}
