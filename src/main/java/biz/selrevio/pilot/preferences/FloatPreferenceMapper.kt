/*
 * Maps each Preferences snapshot to its pitchStep float and forwards it to the wrapped collector,
 * sending 1.0f when the key is absent.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class FloatPreferenceMapper(
    @JvmField
    public val `$this_transform`: FlowCollector<Float>,
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    this.`$this_transform`.emit(value[PreferenceKeys.pitchStep] ?: 1.0f)
  }
}
