/*
 * Shared stateless callable that does nothing when invoked, for callbacks needing no action.
 */
package biz.selrevio.pilot.app.compose.fpv

object NoOpAction3 : () -> Unit {
    override fun invoke(): Unit {
    }
}
