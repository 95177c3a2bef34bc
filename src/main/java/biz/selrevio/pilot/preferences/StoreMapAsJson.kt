/*
 * Serializes a connection-type-to-info map to JSON with Gson and stores the text under the
 * rtkAddress string key.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences
import biz.selrevio.pilot.gnss.viewmodel.GnssConnectionInfo
import com.google.gson.Gson
import connection.GnssConnectionType

private suspend fun StoreMapAsJson(
    map: Map<GnssConnectionType, GnssConnectionInfo>,
    preferences: MutablePreferences
) {
    val jsonString = Gson().toJson(map)
    // Replaces any earlier value under that key.
    preferences[PreferenceKeys.rtkAddress] = jsonString
}
