/*
 * Captures the settings view model, the current track distance, speed unit and speech
 * configuration, plus a d1_2 value. Each time the lambda is invoked with a Composer, it replays
 * them into ComposeTextUtils.AppSettingList.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.navigation.d1_2
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig
import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType
import flightsetting.ui.ComposeTextUtils
import app.logfile.SpeedUnit

class AppSettingFullScreen(
    private val viewmodel: AppSettingViewModel,
    private val droneTrackMaxDistance: DroneTrackMaxDistanceType,
    private val speedUnit: SpeedUnit,
    private val speechConfig: SpeechConfig,
    private val navController: d1_2,
    private val changed: Int,
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The arguments must stay in AppSettingList's order, and changed is ORed with 1, so 4
        // becomes 5.
        ComposeTextUtils.AppSettingList(this.viewmodel, this.droneTrackMaxDistance, this.speedUnit, this.speechConfig, this.navController, composer, y_2.r(this.changed or 1))
    }
}
