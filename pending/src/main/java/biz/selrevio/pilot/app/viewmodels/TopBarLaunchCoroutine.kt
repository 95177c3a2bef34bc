/*
 * Starts TopBarFrequencyBandSync in a coroutine tied to the view model's lifetime.
 */
package biz.selrevio.pilot.app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun TopBarViewModel.launchFrequencyBandSync() {
    viewModelScope.launch { TopBarFrequencyBandSync() }
}
