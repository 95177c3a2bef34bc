package biz.selrevio.pilot.camera.ui

import android.app.Application
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraSurfaceListenerTest {

    /**
     * A new texture becomes the stored Surface before the camera view is told; on destruction the
     * same Surface is handed back, and the listener lets the TextureView release the texture.
     */
    @Test
    fun handsTheStoredSurfaceToBothCallbacks() = inDiscardedSnapshot {
        val state = mutableStateOf<Surface?>(null)
        val events = mutableListOf<Pair<String, Surface>>()
        @Suppress("UNCHECKED_CAST")
        val listener = CameraSurfaceListener({ s: Surface -> events += "available" to s }, state as androidx.compose.runtime.MutableState<Surface>,
            { s: Surface -> events += "destroyed" to s })
        val texture = SurfaceTexture(0)

        listener.onSurfaceTextureAvailable(texture, 1280, 720)
        val surface = state.value!!
        assertEquals(listOf("available" to surface), events)

        assertTrue(listener.onSurfaceTextureDestroyed(texture))
        assertEquals(2, events.size)
        assertEquals("destroyed", events[1].first)
        assertSame(surface, events[1].second)
    }
}
