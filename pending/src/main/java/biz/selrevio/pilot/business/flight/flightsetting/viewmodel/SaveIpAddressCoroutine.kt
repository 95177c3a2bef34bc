/*
 * Saves an address-with-port string to the preferences DataStore, picking the entry to update from
 * the current connection type.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.preferences.TcpAddressUpdateAction
import biz.selrevio.pilot.preferences.UdpUpdate
import connection.ConnectionType

suspend fun FlightControlSettingViewModel.saveIpAddressCoroutine(ipAddressWithPort: String) {
    val value = connectionState.type.value
    // Only UDP_CLIENT writes the UDP entry; every other connection type saves the string as the
    // TCP address.
    if (value == ConnectionType.UDP_CLIENT) {
        userPreferences.dataStore.edit(UdpUpdate(ipAddressWithPort))
    } else {
        userPreferences.dataStore.edit(TcpAddressUpdateAction(ipAddressWithPort))
    }
}
