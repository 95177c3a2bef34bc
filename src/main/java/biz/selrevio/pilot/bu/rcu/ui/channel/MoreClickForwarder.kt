package biz.selrevio.pilot.bu.rcu.ui.channel

/**
 * Click handler that forwards a "more options" click to [moreClick].
 */
class MoreClickForwarder(
    private val moreClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Forwards every click, with no condition and no state.
        moreClick()
    }
}
