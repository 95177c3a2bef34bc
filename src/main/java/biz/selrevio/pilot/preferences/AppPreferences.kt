package biz.selrevio.pilot.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import alarm.alert.BroadcastSetting
import app.logfile.SpeedUnit
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.Route
import biz.selrevio.pilot.bu.flight.airroute.domain.RouteDeserializer
import biz.selrevio.pilot.bu.common.intent.http.model.UserInfo
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The app's preferences repository over the single DataStore (`Context.dataStore`, see
 * PreferencesHolder). Written from its callers (the first commit lacks it): only the members they
 * use, each reading or writing the keys of PreferenceKeys.
 */
class AppPreferences(val dataStore: DataStore<Preferences>) {

    /** The stored preferences; an unreadable file reads as empty preferences, so every value falls back to its default. */
    private val data: Flow<Preferences> = dataStore.data.catch(IoErrorFallback())

    /**
     * The stored preferences as [data] reads them (an unreadable file reads as empty), for the flows
     * built over them outside this class: AppViewModel reads exitAppDirectly through
     * SwitchingFlowMapper(preferencesData, 7).
     */
    val preferencesData: Flow<Preferences> get() = data

    /** The speed unit chosen in the settings (stored by ordinal; m/s when unset). */
    val speedUnit: Flow<SpeedUnit> = flow { data.collect(SpeedUnitFlow(this)) }.map { SpeedUnit.entries[it] }

    /** The speech settings, stored as JSON (the defaults when unset or unreadable, see SpeechConfigFlow). */
    val speechConfig: Flow<SpeechConfig> = flow { data.collect(SpeechConfigFlow(this)) }

    /** Whether log printing is on (printLogSwitch, false when unset); MainApplication mirrors it into Log2. */
    val booleanFlow: Flow<Boolean> = flow { data.collect(BooleanPreferenceMapper(this)) }

    /** Whether logs are saved to files (saveLogSwitch, false when unset); MainApplication attaches the file logger by it. */
    val stateFlow: Flow<Boolean> = flow { data.collect(BooleanPreferenceCollector(this)) }

    /** The area unit chosen in the settings, as its AreaUnit ordinal (areaUnitType, square metres when unset). */
    val stringValueFlow: Flow<Int> = flow { data.collect(AreaUnitPreferenceCollector(this)) }

    /** The app version code the user chose to ignore (appIgnoreVersion, 0 when unset). */
    val recordFlow: Flow<Int> = flow { data.collect(AppIgnoreVersionCollector(this)) }

    /** The stored region flag (true inside China mainland), null until the region check has stored one. */
    val chinaMainlandFlow: Flow<Boolean?> = data.map { it[PreferenceKeys.isInChinaMainland] }

    /** Written for the rebuild (the home screen reads it): the signed-in user's info as stored JSON, "" when unset (StringPreferenceFlow). */
    val userInfoFlow: Flow<String> = flow { data.collect(StringPreferenceFlow(this)) }

    /** The battery voltage at or below which the battery counts as critical (criticalVoltageThreshold, 0 V when unset). */
    fun getCriticalVoltageThreshold(): Flow<Float> = data.map { it[PreferenceKeys.criticalVoltageThreshold] ?: 0f }

    /** The battery voltage at or below which the battery counts as low (lowVoltageThreshold, 0 V when unset). */
    fun getLowVoltageThreshold(): Flow<Float> = data.map { it[PreferenceKeys.lowVoltageThreshold] ?: 0f }

    /** Whether app messages are spoken (messageNotification, on when unset). */
    fun getMessageNotification(): Flow<Boolean> = data.map { it[PreferenceKeys.messageNotification] ?: true }

    /** The stored string under the preference named key (tcp_ip, udp_ip_port, bluetooth_mac, ...), default when unset. */
    suspend fun getString(default: String, key: String): String = data.first()[stringPreferencesKey(key)] ?: default

    /** [getString] read at once, for callers that are not suspending (FlightOrderIdHolder reads the flight order id while it is built). */
    fun get(default: String, key: String): String = kotlinx.coroutines.runBlocking { getString(default, key) }

    /** The stored region flag as it stands now, null when none was stored. */
    suspend fun getChinaMainland(): Boolean? = data.first()[PreferenceKeys.isInChinaMainland]

    /** The signed-in user's info as stored (JSON), null when none was saved. */
    suspend fun getUserInfo(): String? = data.first()[PreferenceKeys.userInfo]

    /** Stores the user's info as JSON (UserInfoUpdate); null removes it, as logout and a refused refresh do. */
    suspend fun saveUserInfo(userInfo: UserInfo?) {
        dataStore.edit {
            if (userInfo != null) UserInfoUpdate(Gson(), userInfo).invoke(it) else it.remove(PreferenceKeys.userInfo)
        }
    }

    /** The stored login token, null when none was saved. */
    suspend fun getToken(): String? = data.first()[PreferenceKeys.userToken]

    /** The same stored login token, as the upgrade requests read it. */
    suspend fun getAccessToken(): String? = getToken()

    /** Replaces the stored login token (an empty string logs out). */
    suspend fun saveToken(token: String) {
        dataStore.edit { it.setUserToken(token) }
    }

    /** Whether a login token is stored (an empty token, as logout leaves it, counts as logged out). */
    suspend fun isLoggedIn(): Boolean = !getToken().isNullOrEmpty()

    /** Stores the speech settings as JSON under speechConfig, the form SpeechConfigFlow reads back. */
    suspend fun saveSpeechConfig(config: SpeechConfig) {
        dataStore.edit { it[PreferenceKeys.speechConfig] = Gson().toJson(config) }
    }

    /** Turns one broadcast type on or off in the stored speech settings (the other settings are kept). */
    suspend fun setBroadcastEnabled(setting: BroadcastSetting, enabled: Boolean) {
        val config = speechConfig.first()
        val set = config.broadcastSettingSet.toMutableSet()
        if (enabled) set.add(setting) else set.remove(setting)
        saveSpeechConfig(config.copy(broadcastSettingSet = set))
    }

    /** The mission stored for resuming (localMission, JSON of MissionWriter), null when none or unreadable. */
    suspend fun getSavedMission(): Mission2? {
        val json = data.first()[PreferenceKeys.localMission]
        if (json.isNullOrBlank()) return null
        return try {
            // Route is polymorphic: the same adapter as Mission2Convert brings back its subtype.
            GsonBuilder().registerTypeAdapter(Route::class.java, RouteDeserializer()).create().fromJson(json, Mission2::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** Stores the mission for resuming; null removes it. */
    suspend fun saveMission(mission: Mission2?) {
        dataStore.edit {
            if (mission != null) MissionWriter(Gson(), mission).invoke(it) else it.remove(PreferenceKeys.localMission)
        }
    }
}
