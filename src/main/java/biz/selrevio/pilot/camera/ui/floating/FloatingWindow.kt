package biz.selrevio.pilot.camera.ui.floating

import android.view.Surface
import android.view.TextureView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import biz.selrevio.camera.CameraConnection
import biz.selrevio.pilot.camera.ui.CameraSurfaceListener
import com.reebot.unigcs.R

/**
 * Written for the rebuild (missing from the first commit): the content FloatingWindowManager puts
 * in its overlay window. The camera video fills it (the surface reaches the connection's decoder
 * through SurfaceAttachCallback and SurfaceDetachCallback); dragging moves the window, a tap shows
 * or hides the close, full-screen and resize controls, and dragging the resize handle reports its
 * offset.
 */
@Composable
fun showFloatingWindow(
    modifier: Modifier,
    connection: CameraConnection,
    onClose: () -> Unit,
    onFullScreen: () -> Unit,
    onScaleOffset: (Offset) -> Unit,
    onMove: (Offset) -> Unit,
) {
    val displayOperation = remember { mutableStateOf(false) }
    val surfaceState = remember { mutableStateOf<Surface?>(null) }
    Box(
        modifier
            .pointerInput(Unit) { moveGestureHandler(onMove) }
            .pointerInput(Unit) { toggleDisplayGesture(displayOperation) }
    ) {
        AndroidView(
            factory = { context ->
                TextureView(context).apply {
                    surfaceTextureListener = CameraSurfaceListener(
                        SurfaceAttachCallback(connection), surfaceState, SurfaceDetachCallback(connection)
                    )
                }
            },
            modifier = Modifier.fillMaxSize()
        )
        if (displayOperation.value) {
            Image(
                painterResource(R.drawable.ic_fullscreen), null,
                Modifier.align(Alignment.TopStart).padding(4.dp).size(24.dp).clickable(onClick = FullScreenCallback(onFullScreen))
            )
            Image(
                painterResource(R.drawable.ic_close), null,
                Modifier.align(Alignment.TopEnd).padding(4.dp).size(24.dp).clickable(onClick = CloseCallback(onClose))
            )
            Image(
                painterResource(R.drawable.ic_pip_map_scale), null,
                Modifier.align(Alignment.BottomEnd).padding(4.dp).size(24.dp)
                    .pointerInput(Unit) { scaleGestureHandler(onScaleOffset) }
            )
        }
    }
}
