/*
 * Click handler that calls clickCallback with 6 only when isRotating, fixed at construction, is
 * false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import kotlin.jvm.internal.Lambda

class ClickIfNotRotating(
    private val isRotating: Boolean,
    private val clickCallback: (Int) -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (!isRotating) {
            clickCallback.invoke(6)
        }
    }
}
