/*
 * Reduces each Preferences snapshot to missionSeqIndex, 0 when the key is absent, and forwards
 * that Int downstream.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义收集器，将Int类型的Preference值转换为Int类型
 */
private class IntPreferenceCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Preferences> {

    /**
     * A missing key and a stored 0 look the same downstream.
     */
    override suspend fun emit(value: Preferences) {
        // 将收到的Preference转换为Int，并转发
        downstream.emit(value[PreferenceKeys.missionSeqIndex] ?: 0)
    }
}
