/*
 * Forwards only an uncheck, as false. Checking the box, or having a null callback, does nothing.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

internal class ShapeLinesOffCallback(
    private val shapeLinesCallback: ((Boolean) -> Unit)?,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if(!checked) {
            shapeLinesCallback?.invoke(false)
        }
    }
}
