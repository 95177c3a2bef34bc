/*
 * DataStore edit step that serializes a UserInfo to JSON with the supplied Gson instance, so that
 * instance's settings decide the stored form, and saves it under userInfo.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences
import biz.selrevio.pilot.bu.common.intent.http.model.UserInfo
import com.google.gson.Gson

class UserInfoUpdate(
    private val gson: Gson,
    private val userInfo: UserInfo
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.userInfo] = gson.toJson(userInfo)
    }
}
