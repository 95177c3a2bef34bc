/*
 * Wraps a dismiss callback as a no-argument function that simply calls it.
 */
package biz.selrevio.pilot.ui.common.component

class DismissRequestAction(private val onDismissRequest: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismissRequest.invoke()
    }
}
