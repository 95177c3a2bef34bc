/*
 * On click, passes the inverse of the stored isCenter flag to modeClick.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

class ModeToggleAction(
    private val modeClick: (Boolean) -> Unit,
    private val isCenter: Boolean,
) : () -> Unit {
    override fun invoke() {
        modeClick.invoke(!isCenter)
    }
}
