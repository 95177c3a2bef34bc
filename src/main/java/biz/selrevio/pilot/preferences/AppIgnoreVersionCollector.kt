/*
 * Maps each preferences snapshot to the stored app ignore version and forwards it downstream,
 * sending 0 when the key is absent.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppIgnoreVersionCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[PreferenceKeys.appIgnoreVersion] ?: 0)
}
