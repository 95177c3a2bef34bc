/*
 * Maps a flight log item to its time text, as a function object.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightLogItem

object ParamNameExtractor :
    (FlightLogItem) -> CharSequence {
    override fun invoke(it: FlightLogItem): CharSequence {
        return it.time
    }

}
