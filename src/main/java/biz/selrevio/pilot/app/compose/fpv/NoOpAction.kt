/*
 * A single shared instance for places that need a callback that does nothing.
 */
package biz.selrevio.pilot.app.compose.fpv

internal object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
