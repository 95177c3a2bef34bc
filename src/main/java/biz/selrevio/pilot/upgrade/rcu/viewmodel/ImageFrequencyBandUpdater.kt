/*
 * Queries the image transmission frequency band and publishes it, leaving state unchanged on null.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.flow.update

suspend fun SystemSettingViewModel.updateImageFrequencyBand() {
    val frequencyBand = rcuServiceController?.queryImageTransFrequencyBand() ?: return
    imageTransFrequencyBand.update { frequencyBand }
}
