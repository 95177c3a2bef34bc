package biz.selrevio.pilot.common.bluetooth

/**
 * Forwards the disconnect event to [onDisconnected].
 */
class DisconnectCallbackAdapter(
    private val onDisconnected: () -> Unit,
) : () -> Unit { override fun invoke() = onDisconnected() }
