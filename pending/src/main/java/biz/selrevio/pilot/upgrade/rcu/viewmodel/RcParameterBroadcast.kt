/*
 * Starts two sibling coroutines in the receiver scope for one RC parameter: one applies the
 * channel config, the other syncs until timeout, sharing the counter and total. Only the sync job
 * is returned.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.RcParameterConfig
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.broadcastRcParameter(
    rcParameter: RcParameterConfig,
    model: RcuViewModel,
    applyChannelCounter: AtomicInteger,
    applyChannelTotal: Int): Job {

    launch {
        applyChannelConfig(rcParameter, model, applyChannelCounter, applyChannelTotal)
    }

    // Cancelling this returned job leaves the apply coroutine above running.
    return launch {
        syncParameterUntilTimeout(
            rcParameter = rcParameter,
            model = model,
            applyChannelCounter = applyChannelCounter,
            applyChannelTotal = applyChannelTotal
        )
    }
}
