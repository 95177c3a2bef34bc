/*
 * Function object that passes each call on to the update-now callback.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

private class UpdateNowForwarder(
    private val updateNowClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        updateNowClick.invoke()
    }
}
