/*
 * Maps each Preferences snapshot to the stored mainland-China flag and forwards it to the wrapped
 * collector.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector包装类，读取是否在中国大陆的标识值（可为空）并转发
 */
    class PreferenceValueMapper( val upstream: FlowCollector<Any?> )
        :FlowCollector<Preferences> {
        override suspend fun emit( value: Preferences ) {
            // No default is applied, so an unset key forwards null.
            val result     = value[PreferenceKeys.isInChinaMainland]
            upstream.emit(result)
        }
    }
