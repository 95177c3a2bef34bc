/*
 * Edit step that stores the given Manufacturer's ordinal under mapManufacturer, so the stored
 * number depends on the enum's declaration order.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences
import o4.Manufacturer

class MapManufacturerWriter(private val mapManufacturer: Manufacturer): suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.mapManufacturer] = mapManufacturer.ordinal
    }
}
