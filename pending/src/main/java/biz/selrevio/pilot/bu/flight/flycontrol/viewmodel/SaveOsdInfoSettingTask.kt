/*
 * When invoked, saves the captured OSD info setting, which may be null, through the view model's
 * flight setting repository.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting

class SaveOsdInfoSettingTask(
    private val viewModel: FlyControlViewModel,
    private val osdInfoSetting: OsdInfoSetting?
) {
    suspend operator fun invoke() {
        viewModel.flightSettingRepository.saveOsdInfoSetting(osdInfoSetting)
    }
}
