/*
 * A shared callback object that receives a success flag and ignores it.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

object CorridorViewModelSetCamera3 : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
