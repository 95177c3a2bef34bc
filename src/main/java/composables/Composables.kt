package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import biz.selrevio.pilot.app.compose.home.CameraItemsCardContent
import biz.selrevio.pilot.app.compose.home.FlightItemsCardContent
import biz.selrevio.pilot.app.compose.home.InformationCard
import biz.selrevio.pilot.app.compose.home.RemoteControlCard
import biz.selrevio.pilot.app.viewmodels.BatteryData
import biz.selrevio.pilot.app.viewmodels.DroneHomeViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Written for the rebuild (missing from the first commit): the shrunk build merged the home
 * screen's composables into one class, named Composables in its callers' imports. Only the members
 * written so far stand here, each worked out from its callers.
 */
object Composables {

    /**
     * The drone home screen: four cards built from the first commit's card contents, the aircraft
     * card (image, name, go-to-fly button running [toFlyScreenCallback]) beside the payload card
     * (cameras A and B) above the remote-control card (receiver connected or not) and the
     * information card (battery 0, once known).
     */
    @Composable
    fun DroneHomeScreen(
        viewModel: DroneHomeViewModel = hiltViewModel(),
        toFlyScreenCallback: () -> Unit,
    ) {
        val flightItemState = viewModel.droneInfoFlow.collectAsState()
        val cameraAItemState = viewModel.cameraInfoFlow.collectAsState()
        val cameraBItemState = viewModel.secondCameraFlow.collectAsState()
        // enabledState mirrors the RC receiver's connection (DroneHomeStateListener).
        val rcuConnectedState = viewModel.enabledFlow.collectAsState()
        // flowProvider gives the read-only view of the battery state DroneHomeBatteryListener writes.
        @Suppress("UNCHECKED_CAST")
        val batteryState = (viewModel.flowProvider.value as StateFlow<BatteryData?>).collectAsState()
        Row(Modifier.fillMaxSize().padding(10.dp), Arrangement.spacedBy(10.dp)) {
            Card(Modifier.weight(1f).fillMaxHeight(), content = FlightItemsCardContent(toFlyScreenCallback, flightItemState))
            Column(Modifier.weight(2f).fillMaxHeight(), Arrangement.spacedBy(10.dp)) {
                Card(Modifier.weight(1f).fillMaxWidth(), content = CameraItemsCardContent(cameraAItemState, cameraBItemState))
                Row(Modifier.weight(1f).fillMaxWidth(), Arrangement.spacedBy(10.dp)) {
                    Card(Modifier.weight(1f).fillMaxHeight(), content = RemoteControlCard(rcuConnectedState))
                    Card(Modifier.weight(1f).fillMaxHeight(), content = InformationCard(batteryState))
                }
            }
        }
    }
}
