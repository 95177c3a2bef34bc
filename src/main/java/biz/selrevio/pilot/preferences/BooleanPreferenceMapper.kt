/*
 * Turns each Preferences snapshot into the printLogSwitch flag and passes it downstream, with
 * false when the key is unset.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceMapper(
    val source: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        source.emit(value[PreferenceKeys.printLogSwitch] ?: false)
    }
}
