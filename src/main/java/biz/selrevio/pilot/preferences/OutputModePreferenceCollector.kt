/*
 * Turns the mapType preference into an OutputMode by ordinal and emits it downstream, using NORMAL
 * when the key is unset.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import mapcore.OutputMode

/**
 * 自定义收集器，将Int类型的Preference值转换为OutputMode枚举
 */
private class OutputModePreferenceCollector(
    private val downstream: FlowCollector<OutputMode>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val index = value[PreferenceKeys.mapType] ?: OutputMode.NORMAL.ordinal
        // Precondition: the stored index must be a valid OutputMode ordinal, or entries[index]
        // throws.
        downstream.emit(OutputMode.entries[index])
    }
}
