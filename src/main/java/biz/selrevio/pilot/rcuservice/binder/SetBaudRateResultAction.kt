package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/**
 * Forwards the baud rate set result to setFlagTwentyFive (the callback's baud-rate result).
 */
class SetBaudRateResultAction(private val result: Boolean) : Function1<RemoteCallback, Unit> {
    override fun invoke(core: RemoteCallback) {
        core.setFlagTwentyFive(result)
    }
}
