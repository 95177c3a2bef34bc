/*
 * DataStore edit step that serializes a RequestSigner to JSON with Gson and stores it, the form
 * UomIdentityFlow decodes on read.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.google.gson.Gson
import identity.RequestSigner

class UomIdentityUpdate(
    private val uomIdentity: RequestSigner
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.uomIdentity] = Gson().toJson(uomIdentity)
    }
}
