/*
 * Adapts exitApp into a no-argument callback that forwards each invocation to it.
 */
package biz.selrevio.pilot.app.compose

class FloatingCallbacks(private val exitApp: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        exitApp()
    }
}
