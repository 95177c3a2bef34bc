/*
 * Combines the connection's connection state, a SwitchingFlowMapper over firstNullableFlow and
 * itemsFlow into one stream of codec and item pairs. CameraStateCombiner builds each pair, and
 * SwitchingFlowCollector consumes it. invoke suspends for as long as the collection runs.
 */
package biz.selrevio.camera

import androidx.compose.ui.platform.SwitchingFlowCollector
import app.video.decoder.VideoConfig
import biz.selrevio.pilot.preferences.SwitchingFlowMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class CameraStateCollector(private val connection: CameraConnection) {
    suspend fun invoke(scope: CoroutineScope) {
        val status = connection.connectionState
        val codec = SwitchingFlowMapper(connection.firstNullableFlow, 11)
        val session = connection.itemsFlow
        val pair = CameraStateCombiner()
        // combine emits only after each of the three flows has produced a value, and again
        // whenever any of them changes.
        combine(status, codec, session) { s, c, l ->
            // The connection's flows are untyped Java fields, so their values are cast back here.
            @Suppress("UNCHECKED_CAST")
            pair.invoke(s as ConnectionState, c as VideoConfig?, l as List<PusherOptions>)
        }
            .collect(SwitchingFlowCollector(3, connection))
    }
}
