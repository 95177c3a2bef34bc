package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.StickMode
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicInteger

/**
 * Applies the stored RC parameter configuration and reports progress
 * over every channel, key and stick mode command.
 */
suspend fun RcuViewModel.applyRcParameters() {
    val config = selected.dataStore.value ?: return
    // Example: 3 keys, 4 channels and a stick mode give 8 commands.
    val commandCount = config.keys.size + config.channel.size + if (config.stickMode != null) 1 else 0
    val index = AtomicInteger(0)
    // Returns only after the work launched inside finishes, so stick mode is sent last.
    coroutineScope {
        applyChannelAndKeyParameters(config, index, commandCount)
    }
    val stickMode = config.stickMode ?: return
    receiverController?.setStickMode(StickMode.valueOf(stickMode))
    delay(20)
    reportProgress(index, commandCount)
}
