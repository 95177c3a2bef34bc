/*
 * Maps each preferences snapshot to the exitAppDirectly flag and emits false downstream when the
 * key has not been set.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SetBooleanSettingViewModelJob(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[PreferenceKeys.exitAppDirectly] ?: false)
}
