/*
 * Calls clickCallback with 2 on each invocation, unless isRotating was true when the object was
 * built.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class RotationGuardedClick2(private val isRotating:Boolean, private val clickCallback:(Int) -> Unit):() -> Unit{
    override operator fun invoke() {
        if(!isRotating) {
            clickCallback.invoke(2)
        }
    }
}
