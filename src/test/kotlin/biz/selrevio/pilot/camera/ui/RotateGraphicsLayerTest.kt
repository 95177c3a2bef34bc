package biz.selrevio.pilot.camera.ui

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.GraphicsLayerScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// With the screen-rotate flag on, the camera picture is turned upside down and mirrored; off, the layer is left alone.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RotateGraphicsLayerTest {

    @Test
    fun rotatedScreenTurnsAndMirrorsThePicture() = inDiscardedSnapshot {
        val rotate = mutableStateOf(false)
        val layer = GraphicsLayerScope()
        RotateGraphicsLayer(rotate).invoke(layer)
        assertEquals(0f, layer.rotationZ)
        assertEquals(1f, layer.scaleX)

        rotate.value = true
        RotateGraphicsLayer(rotate).invoke(layer)
        assertEquals(180f, layer.rotationZ)
        assertEquals(-1f, layer.scaleX)
    }
}
