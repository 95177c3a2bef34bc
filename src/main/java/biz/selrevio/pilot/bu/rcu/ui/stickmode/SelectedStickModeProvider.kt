package biz.selrevio.pilot.bu.rcu.ui.stickmode

import androidx.compose.runtime.State
import biz.selrevio.protocol.bu.rcu.StickMode

class SelectedStickModeProvider(val stickModes: List<StickMode>, val stickModeState: State<StickMode>) : Function0<StickMode> {
    override fun invoke(): StickMode {
        // Returns the list's own element equal to the state value; an empty list always yields
        // USA.
        val selected: StickMode? = stickModes.firstOrNull { it == stickModeState.value }
        if (selected != null) {
            return selected
        }
        // Falls back to USA when the current mode is not among the options
        return StickMode.USA
    }
}
