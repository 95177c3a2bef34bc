/*
 * Adds one lazy grid cell per FrameClassData, each drawn by FrameTypeItem with the current class
 * and type read from two shared MutableState holders. The icon comes from the item's frame class
 * combined with one frame type. The currently selected class uses the chosen type, and every other
 * class uses the first type in its own list. Both the click handler and the type-change handler
 * get the same state holders, so the grid reads and updates one shared selection.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import biz.selrevio.core.flycontrol.controller.microservices.frame.DefaultFrameClass
import biz.selrevio.core.flycontrol.controller.microservices.frame.DefaultFrameType
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClassData
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightFrameTypeViewModel
import com.reebot.unigcs.R

fun LazyGridScope.FrameTypeGridItem(
    items: List<FrameClassData>,
    viewModel: FlightFrameTypeViewModel,
    frameType: MutableState<FrameType>,
    frameClass: MutableState<FrameClass>
) {
    items(items) { item ->
        FrameTypeItem(
            frameClass = frameClass.value,
            frameType = frameType.value,
            frameClassData = item,
            logoRes = run {
                // The selected class shows the chosen frame type, the others their first type
                val iconFrameType = if (item.frameClass == frameClass.value) {
                    frameType.value
                } else {
                    // first() throws NoSuchElementException if an unselected item's frameTypes
                    // list is empty.
                    item.frameTypes.first()
                }
                // For example, an unselected QUAD whose first listed type is V shows
                // ic_flight_quadrotorwide, while a QUAD whose type matches none of the six listed
                // falls to the default icon.
                if (item.frameClass == DefaultFrameClass.QUAD) {
                    when(iconFrameType) {
                        DefaultFrameType.X -> R.drawable.ic_flight_quadrotorx
                        DefaultFrameType.PLUS -> R.drawable.ic_flight_quadrotorplus
                        DefaultFrameType.V -> R.drawable.ic_flight_quadrotorwide
                        DefaultFrameType.H -> R.drawable.ic_flight_quadrotorh
                        DefaultFrameType.V_TAIL -> R.drawable.ic_flight_quadrotorvtail
                        DefaultFrameType.A_TAIL -> R.drawable.ic_flight_quadrotoratail
                        else -> R.drawable.ic_flight_frame_default
                    }
                } else if (item.frameClass == DefaultFrameClass.HEXA) {
                    when(iconFrameType) {
                        DefaultFrameType.X -> R.drawable.ic_flight_hexarotorx
                        DefaultFrameType.PLUS -> R.drawable.ic_flight_hexarotorplus
                        else -> R.drawable.ic_flight_frame_default
                    }
                } else if (item.frameClass == DefaultFrameClass.OCTA) {
                    when(iconFrameType) {
                        DefaultFrameType.X -> R.drawable.ic_flight_octorotorx
                        DefaultFrameType.PLUS -> R.drawable.ic_flight_octorotorplus
                        else -> R.drawable.ic_flight_frame_default
                    }
                } else if (item.frameClass == DefaultFrameClass.OCTA_QUAD) {
                    when(iconFrameType) {
                        DefaultFrameType.X -> R.drawable.ic_flight_octorotorxcoaxial
                        DefaultFrameType.PLUS -> R.drawable.ic_flight_octorotorpluscoaxial
                        else -> R.drawable.ic_flight_frame_default
                    }
                } else if (item.frameClass == DefaultFrameClass.TRI && iconFrameType == DefaultFrameType.X) {
                    // TRI gets its own icon only when its type is X, and any other TRI type goes
                    // to the final default branch.
                    R.drawable.ic_flight_yminus
                } else {
                    // Any class outside QUAD, HEXA, OCTA, OCTA_QUAD and TRI uses the default frame
                    // icon.
                    R.drawable.ic_flight_frame_default
                }
            },
            onFrameClick = FrameClickHandler(item, frameClass, frameType),
            onFrameTypeChange = remember(frameType) {
                FrameTypeSetter(frameType)
            }

        )
    }

}
