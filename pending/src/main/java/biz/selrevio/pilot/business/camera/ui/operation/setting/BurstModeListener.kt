/*
 * Turns any selector-option click into onModeChange(CaptureMode.BURST); the clicked option is
 * ignored.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import app.camera.CaptureMode

class BurstModeListener(private val onModeChange: (CaptureMode) -> Unit) : (SelectorOption) -> Unit {
    override fun invoke(option: SelectorOption) {
        onModeChange(CaptureMode.BURST)
    }
}
