/*
 * Shared stateless callback whose invocation does nothing and returns Unit.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

internal object PipNoOpAction1 : () -> Unit {
    override fun invoke() {}
}
