/*
 * Write step that stores the given string unchanged under tcpIp when run against
 * MutablePreferences.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * 更新TCP地址函数类
 */
private class TcpAddressUpdateAction(private val tcp: String) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.tcpIp] = tcp
    }
}
