/*
 * Picks a bonded Bluetooth device and saves its address in preferences, or starts
 * LoadBluetoothMacJob when no device is found. A cached address takes priority; legacy devices
 * instead match on the remote controller's reported device name.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun FlightControlSettingViewModel.FlightControlBluetoothCoroutine() {
    val cachedMac = userPreferences.getString("", "bluetooth_mac")
    val btManager =
        context.getSystemService(BluetoothManager::class.java) as BluetoothManager
    val myDevice: BluetoothDevice? = btManager.adapter?.let { adapter ->
        if (!adapter.isEnabled) return@let null
        val bonded = adapter.bondedDevices
        when {
            // lastOrNull returns the final bonded device that matches when several do.
            cachedMac.isNotEmpty() -> bonded?.lastOrNull { cachedMac == it.address }
            isLegacyDevice() -> rcuRepository.rcuServiceController
                ?.getDeviceInfo(false)
                ?.deviceName
                ?.let { bonded?.lastOrNull { d -> d.name?.contains(it) == true } }

            else -> null
        }
    }
    myDevice?.let {
        // loadingState is set to true before the IO write and is not reset in this function.
        loadingState.value = true
        withContext(Dispatchers.IO) {
            userPreferences.setString(
                it.address,
                UserPreferences.KEY_BLUETOOTH_MAC
            )
        }
    }
    if (!(myDevice != null)) {
        viewModelScope.launch(Dispatchers.IO) { LoadBluetoothMacJob() }
    }
}
