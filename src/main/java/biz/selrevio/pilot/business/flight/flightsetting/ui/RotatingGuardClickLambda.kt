/*
 * A click handler that passes 5 to clickCallback only while the captured isRotating is false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class RotatingGuardClickLambda(
	private val isRotating: Boolean,
	private val clickCallback: (Any) -> Any
) : Function0<Unit> {
	override fun invoke() {
		if (!isRotating) clickCallback.invoke(5)
	}
}
