/*
 * A callback run after a drag step's position update: when the update was not synchronized, it
 * writes the stored drag-start position back to the selected mission item.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableState
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel

class UpdateDragRealPosition(
    private val viewModel: CorridorViewModel,
    private val dragStartRealPositionState: MutableState<LatLng?>,
) : (Boolean) -> Unit {
    override fun invoke(isSynchronized: Boolean) {
        val position = dragStartRealPositionState.value
        // If the update was synchronized, or no start position is stored, nothing is written.
        if (!isSynchronized && position != null) {
            viewModel.updateSelectMissionLatLng(position, false)
        }
    }
}
