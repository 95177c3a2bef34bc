package biz.selrevio.pilot.bu.rcu.ui.channel

/**
 * Forwards a no-arg call to [onDismiss].
 */
class ChannelDismissForwarder(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Calls onDismiss once per invocation. No state is kept between calls.
        onDismiss()
    }
}
