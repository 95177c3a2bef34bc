/*
 * Returns true when the install status's step is INIT, SUCCEED, SIGNATURE_FAILED, FAILED_UNKNOWN
 * or FAILED_PATH_NOT_FOUND, and false for any other step; the step is read on each call.
 */
package biz.selrevio.pilot.camera.ui.component

import app.camera.AIModelInstallStatus
import app.camera.AIModelStep

class InstallFinishedCheck(
    private val installState: AIModelInstallStatus,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return installState.step == AIModelStep.INIT ||
            installState.step == AIModelStep.SUCCEED ||
            installState.step == AIModelStep.SIGNATURE_FAILED ||
            installState.step == AIModelStep.FAILED_UNKNOWN ||
            installState.step == AIModelStep.FAILED_PATH_NOT_FOUND
    }
}
