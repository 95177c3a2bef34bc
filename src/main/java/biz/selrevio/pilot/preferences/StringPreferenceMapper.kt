/*
 * Maps each Preferences snapshot to its udpIpPort string and forwards it to the wrapped collector,
 * sending the empty fallback when the key is unset.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class StringPreferenceMapper(
    @JvmField
    public val `$this_transform`: FlowCollector<String>,
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    this.`$this_transform`.emit(value[PreferenceKeys.udpIpPort] ?: "")
  }
}
