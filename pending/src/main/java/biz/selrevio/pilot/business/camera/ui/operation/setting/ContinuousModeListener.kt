/*
 * Turns any selector-option click into onModeChange(CaptureMode.CONTINUOUS); the clicked option
 * itself is ignored.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import app.camera.CaptureMode

class ContinuousModeListener(private val onModeChange: (CaptureMode) -> Unit) : (SelectorOption) -> Unit {
    override fun invoke(option: SelectorOption) {
        onModeChange(CaptureMode.CONTINUOUS)
    }
}
