package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

fun ImageContentLambda(painter: Painter): @Composable () -> Unit = {
        // The image is drawn with a null content description.
        Image(
            painter,
            null
        )
}
