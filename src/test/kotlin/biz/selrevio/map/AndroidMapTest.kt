package biz.selrevio.map

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.map.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import overlay.MarkerOptions2

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidMapTest {

    @Test
    fun readyStateChangeIsReportedAfterItIsStored() {
        val map = AndroidMap(ApplicationProvider.getApplicationContext<Application>())
        val seen = mutableListOf<Pair<Any?, Boolean>>()
        map.setOnMapReadyStateChanged { ready -> seen.add(ready to map.isMapReady()); Unit }

        map.set_isMapReady(true)
        map.set_isMapReady(true)
        map.set_isMapReady(false)

        // Every call notifies, even without a change, and the callback already reads the new state.
        assertEquals(listOf<Pair<Any?, Boolean>>(true to true, true to true, false to false), seen)
        // With no SDK behind it, the base map draws nothing.
        assertNull(map.addMarker(MarkerOptions2().apply { position = LatLng(22.5, 113.9) }))
    }
}
