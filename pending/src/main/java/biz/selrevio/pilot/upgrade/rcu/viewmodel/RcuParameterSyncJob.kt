/*
 * Suspend job that sends each key of a parameter config to the receiver as a button mode. After
 * each key it reports progress using the counter and countAll it was given.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.RcParameterConfig
import biz.selrevio.protocol.bu.rcu.RCButtonMode
import biz.selrevio.protocol.bu.rcu.RCButtonType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicInteger

class RcuParameterSyncJob(
    private val parameter: RcParameterConfig,
    private val viewModel: RcuViewModel,
    private val counter: AtomicInteger,
    private val countAll: Int
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        parameter.keys.forEach {
            // Enums are matched by ordinal: a value with no matching entry, e.g. type 99, falls
            // back to S1 or UNLOCK. A null receiverController skips the write, but progress is
            // still reported.
            viewModel.receiverController?.setRcButtonMode(
                RCButtonType.entries.firstOrNull { button -> it.type == button.ordinal } ?: RCButtonType.S1,
                RCButtonMode.entries.firstOrNull { mode -> it.model == mode.ordinal } ?: RCButtonMode.UNLOCK
            )
            // Spaces consecutive key writes 20 ms apart.
            delay(20)
            viewModel.reportProgress(counter, countAll)
        }
    }

}
