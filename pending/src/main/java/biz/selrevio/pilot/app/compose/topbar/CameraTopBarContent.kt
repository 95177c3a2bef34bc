/*
 * Forwards a camera name and its RecordData to SetCameraTopBarComposable.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.app.viewmodels.RecordData
import biz.selrevio.pilot.camera.model.CameraName
import app.ui.screens.SettingsComposablesKt

class CameraTopBarContent(
    private val cameraName: CameraName,
    private val recordData: RecordData,
    private val changed: Int
) : (p, Int) -> Unit {

    /**
     * The changed argument of invoke is ignored. The stored value, with its lowest bit set, goes
     * through y_2.r on every call, so a stored 4 becomes 5 before y_2.r.
     */
    override fun invoke(composer: p, changed: Int) {
        SettingsComposablesKt.SetCameraTopBarComposable(
            cameraName,
            recordData,
            composer,
            y_2.r(this.changed or 1)
        )
    }
}
