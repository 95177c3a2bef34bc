package biz.selrevio.pilot.bu.rcu.ui.channel

/**
 * Forwards a [Boolean] value to the [onCheckedChange] callback.
 */
class ChannelCheckedForwarder(private val onCheckedChange: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(params: Boolean) {
        // Passes the value through unchanged, once per invocation.
        onCheckedChange(params)
    }
}
