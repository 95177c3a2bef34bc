/*
 * Sends one chunk tagged with seq's current value, which is not advanced here, and suspends until
 * the acknowledgement completes the deferred.
 */
package biz.selrevio.camera.controller

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

suspend fun SiyiCameraController.chunkUploadCoroutine(taskId: Int, seq: Ref.IntRef, chunk: ByteArray): Boolean? {
                val currentSeq = seq.element
                // Each chunk gets a fresh deferred before sending, so its reply completes this
                // wait.
                ackDeferred = CompletableDeferred()
                controlClient.protocolWrer?.let { it.sendProtocol(it.resolveProtocol().sendModelData(taskId, currentSeq, chunk)) }
                return ackDeferred!!.await()
}
