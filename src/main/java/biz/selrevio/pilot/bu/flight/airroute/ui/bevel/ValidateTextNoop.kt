/*
 * Text callback that accepts any string and does nothing with it.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

internal object ValidateTextNoop : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
