/*
 * DataStore edit step that stores the given string under udpIpPort exactly as passed, without
 * parsing it.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

class UdpUpdate(
    private val udp: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.udpIpPort] = udp
    }
}
