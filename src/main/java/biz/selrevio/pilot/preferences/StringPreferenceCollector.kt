/*
 * Reduces each Preferences snapshot to flyParamEditPassword, an empty string when the key is
 * unset, and forwards it downstream.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义收集器，将String类型的Preference值转发，缺省为空字符串
 */
private class StringPreferenceCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {

    /**
     * An unset key and a stored empty string look the same downstream.
     */
    override suspend fun emit(value: Preferences) {
        // 读取String类型的Preference值，并转发
        downstream.emit(value[PreferenceKeys.flyParamEditPassword] ?: "")
    }
}
