/*
 * A shared lambda that does nothing, for callbacks that need no action.
 */
package biz.selrevio.pilot.app

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
