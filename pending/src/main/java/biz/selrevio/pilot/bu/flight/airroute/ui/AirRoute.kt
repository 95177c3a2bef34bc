/*
 * Shows a route map control whose layout depends on pipDisplay. In picture-in-picture mode it
 * switches between a map button and AirRoutePipOperation; otherwise it shows the full
 * AirRouteOperation panel over a white ColorPanel. Route positions, the chosen waypoint and the
 * operation mode live in remembered Compose state. That state is filled by AirRouteOperation
 * callbacks or by a mission download. Opening the map starts an effect that waits four seconds,
 * downloads the current mission through AirRouteViewModel and turns each item's l and m into a
 * LatLng with toMapLatOrLng.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.camera.ui.operation.siyi.OperationButtonSize
import biz.selrevio.pilot.bu.flight.airroute.map.OperateWayPoint
import biz.selrevio.pilot.bu.flight.airroute.map.PositionData
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatOrLng
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Log2
import widget.ColorPanel
import x5.zg

const val LAT_LNG_PRECISION = 1e7

/**
 * viewModel defaults to a Hilt-provided AirRouteViewModel, and onScale is only passed through to
 * AirRoutePipOperation.
 */
@Composable
fun AirRoute(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    pipDisplay: Boolean = true,
    onScale: (Float) -> Unit,
    viewModel: AirRouteViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    // Each collectAsState read subscribes this composable to a view model flow, so every new
    // emission recomposes it.
    val mapType by viewModel.mapManufacturer.collectAsState()
    val mapTypeState by viewModel.mapTypeState.collectAsState()

    val droneGlobalPositionState by viewModel.droneGlobalPosition.collectAsState()

    val homePositionState by viewModel.homePosition.collectAsState()

    val missionCurrentState by viewModel.missionCurrent.collectAsState()

    // Starts false, so the picture-in-picture layout first shows only the map button; any change
    // restarts the effect below.
    var displayMap by remember { mutableStateOf(false) }
    var showAirRouteOperation by remember { mutableStateOf(false) }

    // Starts empty and is reset to empty when the picture-in-picture map closes; a download
    // replaces it only when at least one item comes back.
    var airRoutePositions by remember {
        mutableStateOf(
            PositionData(positions = listOf())
        )
    }

    // Null until a waypoint is selected or moved; a selection stores the index with a null
    // position, while a move stores both.
    var operateWayPoint by remember { mutableStateOf<OperateWayPoint?>(null) }

    val coroutineScope = rememberCoroutineScope()

    // Keyed only on displayMap, so it reruns when the map opens or closes, not when the current
    // mission changes while the map stays open.
    LaunchedEffect(key1 = displayMap) {
        Log2.debug("LaunchedEffect: $missionCurrentState", "AirRoute")
        // Closing the map also restarts this effect, which returns here without downloading.
        if (!displayMap) {
            return@LaunchedEffect
        }

        // Skips the download when no current mission state has arrived yet or its c value equals
        // zg.NO_MISSION.
        if (missionCurrentState == null || missionCurrentState?.c?.value == zg.NO_MISSION.value) {
            return@LaunchedEffect
        }

        // Download the current mission after a short delay and show its route
        coroutineScope.launch {
            // This job runs in the remembered scope rather than the effect's own, so a later
            // change of displayMap does not cancel it; it ends only when AirRoute leaves the
            // composition.
            delay(4 * 1000L)

            Log2.debug("LaunchedEffect, missionDownloading: ${viewModel.isMissionDownloading()}", "AirRoute")
            // Returns without downloading when the view model reports that a download is already
            // in progress.
            if (viewModel.isMissionDownloading()) {
                return@launch
            }
            // downloadMission suspends until it returns the item list; the lambda only logs each
            // progress value.
            val missionItems = viewModel.downloadMission {
                Log2.debug("LaunchedEffect, download mission progress: $it", "AirRoute")
            }
            Log2.debug("LaunchedEffect, mission item size: ${missionItems.size}", "AirRoute")
            // An empty result keeps the previous positions instead of clearing the route.
            if (missionItems.isNotEmpty()) {
                val positions = missionItems.map {
                    LatLng(it.l.toMapLatOrLng(), it.m.toMapLatOrLng())
                }
                airRoutePositions = PositionData(positions = positions)
            }
        }
    }

    LaunchedEffect(key1 = pipDisplay) {}

    Box(modifier = modifier) {
        // With pipDisplay false the full panel is shown and displayMap is ignored.
        if (pipDisplay && displayMap) {
            // Closing hides the map and clears the route, so the next opening stays empty until a
            // download fills it.
            AirRoutePipOperation(
                modifier = Modifier.fillMaxSize(),
                onClick = {
                    displayMap = false
                    airRoutePositions = PositionData(positions = listOf())
                },
                onScale = onScale
            )
        } else if (pipDisplay && !displayMap) {
            // Tapping sets displayMap, which recomposes into AirRoutePipOperation and starts the
            // download effect.
            IconButton(
                onClick = {
                    displayMap = true
                },
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp)
                    .background(
                        MaterialTheme.colorScheme.surface.copy(alpha = 0.4f),
                        MaterialTheme.shapes.small
                    )
                    .size(OperationButtonSize)
            ) {
                Image(
                    Icons.Outlined.Map,
                    contentDescription = "",
                    modifier = Modifier
                        .requiredSize(ButtonDefaults.IconSize)
                )
            }
        } else {
            Box(modifier = Modifier.fillMaxSize()) {
                // Drawn before AirRouteOperation inside the same Box, so the operation content is
                // layered above this bottom-centred panel.
                ColorPanel(
                    Modifier
                        .size(width = 140.dp, height = 250.dp)
                        .align(Alignment.BottomCenter),
                    Color.White
                )

                // The callbacks write straight into the remembered state above; only ROUTE sets
                // showAirRouteOperation to true, while LIB and UNKNOWN set it false.
                AirRouteOperation(
                    viewModel = viewModel,
                    onOperationType = { type ->
                        when (type) {
                            AirRouteOperationType.LIB -> {
                                showAirRouteOperation = false
                            }
                            AirRouteOperationType.ROUTE -> {
                                showAirRouteOperation = true
                            }
                            AirRouteOperationType.UNKNOWN -> {
                                showAirRouteOperation = false
                            }
                        }
                    },
                    onAirRoutePositions = { positions, display ->
                        Log2.debug("onAirRoutePositions, list: $positions", "AirRoute")
                        airRoutePositions = PositionData(positions = positions, display = display)
                    },
                    onWayPointPositionChanged = { index, latLng ->
                        Log2.debug("onWayPointPositionChanged, seq: $index, position: $latLng", "AirRoute")

                        operateWayPoint = OperateWayPoint(seq = index, position = latLng)
                    },
                    onSelectedWayPoint = { index ->
                        operateWayPoint = OperateWayPoint(seq = index, position = null)
                    }
                )
            }
        }
    }
}
