/*
 * Reduces each Preferences snapshot to the saveLogSwitch flag, false when the key is absent, and
 * forwards it downstream.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义收集器，将Boolean类型的Preference值转发，缺省为false
 */
internal class BooleanPreferenceCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {

    /**
     * An unset key and a stored false look the same downstream.
     */
    override suspend fun emit(value: Preferences) {
        // 读取Boolean类型的Preference值，并转发
        downstream.emit(value[PreferenceKeys.saveLogSwitch] ?: false)
    }
}
