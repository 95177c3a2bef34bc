/*
 * Keeps a list of electronic fences loaded from AirRouteRepository and exposes it as a StateFlow;
 * listFence fills it by name, while deleteFence removes fences through the repository without
 * refreshing the list.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FenceLibViewModel(
    private val airRouteRepository: AirRouteRepository,

    ) : ViewModel() {

    private var _fences : MutableStateFlow<SnapshotStateList<ElectronicFence>> =
        MutableStateFlow(SnapshotStateList<ElectronicFence>())
    val fences : StateFlow<SnapshotStateList<ElectronicFence>> = _fences.asStateFlow()

    fun listFence(name: String) {
        viewModelScope.launch {
            val response =
                airRouteRepository.listFence(name)
            // The same SnapshotStateList is cleared, refilled and returned, so the StateFlow keeps
            // one instance and emits nothing new; Compose sees the change through the snapshot
            // list itself.
            _fences.update {
                it.clear()
                it.addAll(response)
                it
            }
        }
    }

    suspend fun deleteFence(fences: Array<ElectronicFence>) {
        airRouteRepository.deleteFence(*fences)
    }
}
