/*
 * Wraps the fly-screen callback as a function object that forwards each call.
 */
package biz.selrevio.pilot.app.compose.home

class ToFlyScreenClickAction(private val toFlyScreenCallback: () -> Unit) : () -> Unit {
    override fun invoke() {
        toFlyScreenCallback.invoke()
    }
}
