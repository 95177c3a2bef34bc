/*
 * Maps each Preferences snapshot to its userInfo string and forwards it to the wrapped downstream
 * collector.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class StringPreferenceFlow( private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key forwards an empty string.
        downstream.emit(value[PreferenceKeys.userInfo] ?: "")
    }
}
