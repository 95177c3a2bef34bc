package biz.selrevio.pilot.ui.common.component

/**
 * Runs onActionClick when called; a null callback makes the call do nothing.
 */
class ActionClickInvoker(
    private val onActionClick: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        onActionClick?.invoke()
    }
}
