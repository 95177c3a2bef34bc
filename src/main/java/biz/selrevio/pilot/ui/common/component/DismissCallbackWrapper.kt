/*
 * Adapts a stored callback to a no-argument function that just calls it.
 */
package biz.selrevio.pilot.ui.common.component

class DismissCallbackWrapper(
    private val dismissCallback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        dismissCallback()
    }
}
