// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.adapters.coroutines

import com.divpundir.mavlink.api.MavFrame
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.connection.MavConnection
import com.divpundir.mavlink.connection.StreamState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A [MavConnection] driven by coroutines: [connect] opens it and starts a reader in the given scope that
 * publishes every frame on [mavFrame]; [streamState] is Active while that reader runs.
 */
interface CoroutinesMavConnection {

    /** Frames as they arrive; a collector sees the frames read after it subscribed. */
    val mavFrame: Flow<MavFrame<MavMessage<*>>>

    val streamState: StateFlow<StreamState>

    suspend fun connect(readerScope: CoroutineScope)

    suspend fun close()

    suspend fun sendV1(systemId: UByte, componentId: UByte, payload: MavMessage<*>)

    suspend fun sendUnsignedV2(systemId: UByte, componentId: UByte, payload: MavMessage<*>)

    suspend fun sendSignedV2(
        systemId: UByte,
        componentId: UByte,
        payload: MavMessage<*>,
        linkId: UByte,
        timestamp: UInt,
        secretKey: ByteArray,
    )
}

/** Wraps this blocking connection; its blocking calls run on [dispatcher]. */
fun MavConnection.asCoroutine(dispatcher: CoroutineDispatcher = Dispatchers.IO): CoroutinesMavConnection =
    CoroutinesMavConnectionImpl(this, dispatcher)

private class CoroutinesMavConnectionImpl(
    private val connection: MavConnection,
    private val dispatcher: CoroutineDispatcher,
) : CoroutinesMavConnection {

    private val frames = MutableSharedFlow<MavFrame<MavMessage<*>>>(extraBufferCapacity = 256)
    private val state = MutableStateFlow<StreamState>(StreamState.Inactive())

    @Volatile
    private var reader: Job? = null

    override val mavFrame: Flow<MavFrame<MavMessage<*>>> = frames.asSharedFlow()

    override val streamState: StateFlow<StreamState> = state.asStateFlow()

    override suspend fun connect(readerScope: CoroutineScope) {
        withContext(dispatcher) { connection.connect() }
        reader?.cancel()
        state.value = StreamState.Active
        reader = readerScope.launch(dispatcher) {
            try {
                while (isActive) frames.emit(connection.next())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.value = StreamState.Inactive(e)
            }
        }
    }

    override suspend fun close() {
        reader?.cancel()
        reader = null
        withContext(dispatcher) { connection.close() }
        state.value = StreamState.Inactive()
    }

    override suspend fun sendV1(systemId: UByte, componentId: UByte, payload: MavMessage<*>) =
        withContext(dispatcher) { connection.sendV1(systemId, componentId, payload) }

    override suspend fun sendUnsignedV2(systemId: UByte, componentId: UByte, payload: MavMessage<*>) =
        withContext(dispatcher) { connection.sendUnsignedV2(systemId, componentId, payload) }

    override suspend fun sendSignedV2(
        systemId: UByte,
        componentId: UByte,
        payload: MavMessage<*>,
        linkId: UByte,
        timestamp: UInt,
        secretKey: ByteArray,
    ) = withContext(dispatcher) {
        connection.sendSignedV2(systemId, componentId, payload, linkId, timestamp, secretKey)
    }
}
