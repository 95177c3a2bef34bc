/*
 * Keeps the changed flags of one TempCaliOverlay call so the call can be repeated on restart, with
 * the lowest bit set to force it. The int argument given on restart is ignored.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Runs TempCaliOverlay again when its recompose scope restarts.
private class SettingRecomposer(private val changed: Int) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, i: Int) {
        TempCaliOverlay(
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
