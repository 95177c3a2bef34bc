package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/**
 * Forwards the baud rate result to onDataTransferSetResult; null passes through.
 */
class SetBaudRateResultAction(private val result: Boolean?) : Function1<RemoteCallback, Unit> {
    override fun invoke(core: RemoteCallback) {
        core.onDataTransferSetResult(result)
    }
}
