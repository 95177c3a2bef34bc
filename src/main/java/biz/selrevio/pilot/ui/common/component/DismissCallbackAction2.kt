/*
 * Wraps a dismiss callback as a no-argument function object that simply calls it.
 */
package biz.selrevio.pilot.ui.common.component

class DismissCallbackAction2(
    private val onDismissCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissCallback()
    }
}
