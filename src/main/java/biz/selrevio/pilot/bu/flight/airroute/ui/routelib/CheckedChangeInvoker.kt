/*
 * Wraps a Boolean callback in a function object that passes each value on to it unchanged.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

class CheckedChangeInvoker(
    private val onCheckedChange: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
                                                                onCheckedChange.invoke(value)
                                                            }
}
