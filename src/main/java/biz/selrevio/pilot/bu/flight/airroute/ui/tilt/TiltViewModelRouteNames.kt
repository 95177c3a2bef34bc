package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

// Written for the rebuild: names the tilt route page's actions use for TiltViewModel members.

/** The mission being edited (the view model's currentMission), null when none is open. */
internal fun TiltViewModel.getCurrentMission(): Mission2? = currentMission
