/*
 * Sends the sky IP and the stored ground IP to the controller. The timeout action starts only when
 * that call reports success.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import kotlinx.coroutines.launch

internal suspend fun ImageTransmitViewModel.imageTransmitIp(skyIP: String) {
    if (skyIP.length <= 0) {
        return
    }
    // A missing config, ground IP or controller ends the call silently.
    val ipConfig = error.dataStore.value ?: return
    val groundIPV4 = ipConfig.groundIp ?: return
    val controller = rcuServiceController ?: return
    if (controller.setImageTransIp(ImageTransIP(groundIPV4, skyIP))) {
        viewModelScope.launch(block = ImageTransmitTimeoutAction(this))
    }
}
