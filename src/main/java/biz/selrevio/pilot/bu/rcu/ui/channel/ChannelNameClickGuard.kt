package biz.selrevio.pilot.bu.rcu.ui.channel

/**
 * Click handler that calls [nameClick] only if [isFlightChannel] is false.
 */
class ChannelNameClickGuard(
    private val isFlightChannel: Boolean,
    private val nameClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Name clicks on flight channels are dropped, so nameClick never runs for them.
        if (!isFlightChannel) {
            nameClick()
        }
    }
}
