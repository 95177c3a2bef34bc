/*
 * Copies the ground and sky IPs into imageTransIpState unless the controller or its result is
 * null. It then launches device-info and image-transmission loading as independent coroutines
 * without waiting for them.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun DeviceInfoViewModel.refreshImageTransIpCoroutine() {
        rcuServiceController?.getImageTransIp()?.let {
            imageTransIpState.update { _ ->
                ImageTransIP(it.groundIp, it.skyIp)
            }
        }
        viewModelScope.launch {
            loadDeviceInfo()
        }
        viewModelScope.launch {
            loadImageTransInfo()
        }
    }
