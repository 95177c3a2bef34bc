/*
 * Shows the air-route map either full-size or as a picture-in-picture panel that stays collapsed
 * to a button until tapped. Both view models come from Hilt. Map manufacturer, map type and
 * mission progress are collected from the first view model, and progress is forwarded to the
 * caller. Before the map view is composed, location permissions are checked against the hosting
 * activity and requested when missing. In picture-in-picture mode, the displayMap flag switches
 * between the collapsed button and the map with its overlay controls.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import biz.selrevio.pilot.camera.ui.operation.siyi.OperationButtonSize
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TerrainViewModel

@Composable
fun AirRouteScreen(
    modifier: Modifier,
    onClick: () -> Unit,
    pipDisplay: Boolean = true,
    onScale: (scale: Float) -> Unit,
    enableCreateBevelRoute: Boolean,
    onCreateBevelClick: () -> Unit,
    onMissionProgress: (progress: Float) -> Unit,
    flightCheckVisible: MutableState<Boolean>,
    viewModel: AirRouteViewModel = hiltViewModel(),
    terrainViewModel: TerrainViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Starts false, so in picture-in-picture the map view is only created after the button below is tapped.
    val displayMap = remember { mutableStateOf(false) }

    // Collection is tied to the lifecycle, so these values stop updating while the screen is below
    // the started state.
    val mapManufacturer by viewModel.mapManufacturer.collectAsStateWithLifecycle()
    val mapTypeState by viewModel.mapTypeState.collectAsStateWithLifecycle()
    val missionProgress by viewModel.missionProgress.collectAsStateWithLifecycle()

    // 航点任务执行进度回调
    LaunchedEffect(missionProgress) {
        // The effect is keyed on the progress value, so each distinct value is forwarded once;
        // recompositions with the same value do not call back again.
        onMissionProgress(missionProgress)
    }

    Box(modifier = modifier) {
        // With pipDisplay false the flag is ignored and the map always shows; in
        // picture-in-picture, collapsing removes the map view from composition entirely.
        if (displayMap.value || !pipDisplay) {
            // Requires the composition's context to be a ComponentActivity; any other context
            // makes this cast throw.
            val activity = context as ComponentActivity
            val coarse = ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            val fine = ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            // Asks for both permissions when either one is missing. This check repeats on every
            // opening of the map.
            if (coarse != PackageManager.PERMISSION_GRANTED || fine != PackageManager.PERMISSION_GRANTED) LaunchedEffect(Unit) {
                // Keyed on Unit, so the request fires once each time this branch enters
                // composition, not on every recomposition; request code 3 tags the result
                // delivered to the activity.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    3
                )
            }

            AirRouteMapView(
                Modifier.fillMaxSize(),
                mapManufacturer,
                mapTypeState,
                viewModel,
                terrainViewModel,
                pipDisplay,
                enableCreateBevelRoute,
                flightCheckVisible,
                {
                    // A tap on the map only reacts while shown as picture-in-picture
                    if (pipDisplay) {
                        onClick()
                    }
                },
                onCreateBevelClick
            )
        }

        // Drawn after the map inside the Box, so the overlay sits on top of it; its close callback
        // collapses back to the button.
        if (pipDisplay && displayMap.value) {
            AirRoutePipOperation(
                Modifier.fillMaxSize(),
                { displayMap.value = false },
                onScale
            )
        } else if (pipDisplay && !displayMap.value) {
            // The content lambda is empty, so the button shows only its translucent rounded
            // background; tapping it expands the map.
            IconButton(
                onClick = { displayMap.value = true },
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp)
                    .background(
                        MaterialTheme.colorScheme.background.copy(alpha = 0.4f),
                        MaterialTheme.shapes.extraSmall
                    )
                    .size(OperationButtonSize)
            ) {

            }
        }
    }
}
