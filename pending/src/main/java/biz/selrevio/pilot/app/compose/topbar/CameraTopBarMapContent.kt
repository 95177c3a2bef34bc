/*
 * Forwards a modifier and a map from CameraName to RecordData to SetCameraTopBarComposable2.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import androidx.compose.ui.s_2
import biz.selrevio.pilot.app.viewmodels.RecordData
import biz.selrevio.pilot.camera.model.CameraName
import app.ui.screens.SettingsComposablesKt

class CameraTopBarMapContent(
    private val modifier: s_2,
    private val map: Map<CameraName, RecordData>,
    private val changed: Int
) : (p, Int) -> Unit {

    /**
     * As in the single-camera variant, the invoke argument is ignored and the stored changed value
     * is passed with its lowest bit forced on; for example, 0 becomes 1.
     */
    override fun invoke(composer: p, changed: Int) {
        SettingsComposablesKt.SetCameraTopBarComposable2(
            modifier,
            map,
            composer,
            y_2.r(this.changed or 1)
        )
    }
}
