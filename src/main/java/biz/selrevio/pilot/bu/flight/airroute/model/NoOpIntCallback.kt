/*
 * Int callback whose invoke ignores its argument and does nothing.
 */
package biz.selrevio.pilot.bu.flight.airroute.model

private object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // NO-OP
    }
}
