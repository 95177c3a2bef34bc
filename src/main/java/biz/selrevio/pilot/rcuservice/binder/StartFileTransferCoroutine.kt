/*
 * Starts a file transfer on the controller and relays its progress to the listeners. A fresh
 * progress state flow, starting at PREPARING with value 0, replaces the controller's previous one.
 * The transfer task then runs in its own coroutine on the controller's scope, while this call
 * collects the flow through RemoteControlImplCollector. With no controller it returns immediately.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.FileTransferTask
import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class StartFileTransferCoroutine(
    private val remoteControl: RemoteControlImpl,
    private val filePath: String,
    private val isSky: Boolean
) : suspend () -> Unit {

    override suspend fun invoke() {
        val controller = remoteControl.controller ?: return
        (controller as RcuController).apply {
            transferProgressFlow = MutableStateFlow(TransFileProgress(TransFileStatus.PREPARING, 0))
            coroutineScope.launch {
                FileTransferTask(this@apply, filePath, isSky).invoke(this)
            }
            // Collecting a state flow never returns.
            transferProgressFlow!!.collect(
                RemoteControlImplCollector(
                    remoteControl,
                    10
                )
            )
        }
    }
}
