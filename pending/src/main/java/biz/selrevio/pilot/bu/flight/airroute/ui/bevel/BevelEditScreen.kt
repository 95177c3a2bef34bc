/*
 * Draws the bevel route editing screen: a full-screen map image loaded from the view model's
 * imgPath, a title badge at the top, and then BevelRoutePlan and BevelSetting. Both values are
 * collected from the view model as Compose state, so each new emission recomposes the screen and
 * swaps the image or the title.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.reebot.unigcs.R

@Composable
fun BevelEditScreen(
    onFpvClick: () -> Unit, viewModel: BevelRouteViewModel
) {
    val imgPath by viewModel.imgPath.collectAsState()
    val routeTrack by viewModel.routeTrackOffset.collectAsState()

    // Box draws its children in declaration order, so the map is at the bottom, the title badge
    // sits over it, and BevelRoutePlan and BevelSetting are drawn last, on top of both. The map
    // uses FillWidth, so it is scaled to the box width and its height follows the image's aspect
    // ratio. The placeholder drawable shows until loading finishes.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surfaceContainer)
    ) {
        // 地图底图，路径同时作为缓存键
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imgPath)
                .diskCacheKey(imgPath)
                .memoryCacheKey(imgPath)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            placeholder = painterResource(R.drawable.ic_camera_file_default),
            contentScale = ContentScale.FillWidth
        )

        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 16.dp)
                .border(1.dp, Color(0xFF16F795), MaterialTheme.shapes.small)
        ) {
            // The border and the text use the same green. An empty routeTrack shows the prompt to
            // confirm boundaries and position, and any entries switch it to the route attribute
            // title.
            Text(
                text = if (routeTrack.isEmpty()) {
                    stringResource(R.string.confirm_boundaries_and_position)
                } else {
                    stringResource(R.string.route_attribute_setting)
                },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color(0xFF16F795),
                style = MaterialTheme.typography.titleMedium
            )
        }

        BevelRoutePlan(onFpvClick, viewModel)
        BevelSetting(viewModel)
    }
}
