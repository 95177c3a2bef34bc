/*
 * Passes a click through to the stored dismiss callback unchanged.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

class DismissForwarder(private val dismissCallback: () -> Unit) : () -> Unit {
    override fun invoke() {
        dismissCallback()
    }
}
