/*
 * Wraps the dismiss callback as a function object that forwards each call.
 */
package biz.selrevio.pilot.app.compose

class DismissRequestCallback(
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }
}
