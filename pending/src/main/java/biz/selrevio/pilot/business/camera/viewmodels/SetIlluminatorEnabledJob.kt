package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.launch
import messages.IlluminatorMode
import androidx.lifecycle.viewModelScope

/**
 * Sets whether the illuminator is enabled.
 *
 * Behaviour:
 * - When [on] is `false`, first launches a request that sets the illuminator mode to OFF.
 * - Then delegates the on/off toggle to the [illuminatorController].
 *
 * Side effects:
 * - May launch a non-blocking operation to turn off the illuminator.
 * - Forwards the enabled flag to the illuminatorController if present.
 */
internal suspend fun IlluminatorViewModel.setIlluminatorEnabledJob(on: Boolean) {
    // The OFF mode request runs in its own coroutine, so setIlluminatorOn(false) may be called
    // before it completes.
    if (!on) {
        // Request the illuminator to turn off before toggling the main switch.
        viewModelScope.launch {
            setIlluminatorMode(IlluminatorMode.OFF)
        }
    }

    // Delegate the actual enable/disable operation.
    illuminatorController?.setIlluminatorOn(on)
}
