/*
 * Turns each Preferences snapshot into the stored batCellCount and emits it, using 4 when the key
 * is absent.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceMapper(
    val source: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        source.emit(value[PreferenceKeys.batCellCount] ?: 4)
    }
}
