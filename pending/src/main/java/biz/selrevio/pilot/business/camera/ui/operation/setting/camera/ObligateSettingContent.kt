/*
 * Replays an ObligateSettings call with the captured view model and props each time it is invoked
 * with a Composer. The changed argument given to invoke is unused, and the captured changedFlags,
 * with the lowest bit set, pass through y_2.r.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.business.camera.ui.operation.setting.ObligateSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal class ObligateSettingContent(private val controlViewModel: CameraViewModel,
                                      private val obligateSettingProps: ObligateSettingProps,
                                      private val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ObligateSettings(controlViewModel, obligateSettingProps, composer, y_2.r(changedFlags or 1))
    }
}
