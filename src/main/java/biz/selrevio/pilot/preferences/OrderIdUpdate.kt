/*
 * DataStore edit step that writes the given order id string under flightOrderId, overwriting what
 * was there.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

class OrderIdUpdate(
    private val orderId: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.flightOrderId] = orderId
    }
}
