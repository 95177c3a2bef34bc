/*
 * Turns each emitted Preferences snapshot into the thermal threshold Float and forwards it
 * downstream.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector包装类，读取温度阈值的浮点数值（未设置时为50）并转发
 *
 * @property upstream FlowCollector<Float>
 */
    class FloatPreferenceMapper2( val upstream: FlowCollector<Float> )
        :FlowCollector<Preferences> {
        override suspend fun emit( value: Preferences ) {
            // An unset key falls back to 50f.
            val float = value[PreferenceKeys.thermalThreshold] ?: 50f
            upstream.emit(float)
        }
    }
