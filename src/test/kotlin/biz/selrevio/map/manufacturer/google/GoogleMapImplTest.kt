package biz.selrevio.map.manufacturer.google

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.map.model.LatLng
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.maps.model.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import overlay.MarkerOptions2
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleMapImplTest {

    private fun newMap() = GoogleMapImpl(ApplicationProvider.getApplicationContext<Application>(), null, false)

    @Test
    fun addMarkerBeforeTheMapIsReadyRewritesOptionsAndAddsNothing() {
        // Without Play services the map view never delivers its GoogleMap, so the map stays not ready.
        val map = newMap()
        val inChina = MarkerOptions2().apply { position = LatLng(39.908722, 116.397499) }
        assertNull(map.addMarker(inChina))
        // options.position is rewritten in place with the map's (GCJ-02) point even so
        assertEquals(39.908722 + 0.0013, inChina.position.latitude, 0.0005)
        assertEquals(116.397499 + 0.0062, inChina.position.longitude, 0.0005)
        val outside = MarkerOptions2().apply { position = LatLng(35.6812, 139.7671) }
        assertNull(map.addMarker(outside))
        assertEquals(LatLng(35.6812, 139.7671), outside.position)
        assertTrue(map.markers.isEmpty())
    }

    @Test
    fun markerWrapperConvertsBothWaysAndLeavesTheListOnRemove() {
        val map = newMap()
        // The SDK marker's delegate (a remote interface in Play services): keeps the last position it is given.
        var stored: com.google.android.gms.maps.model.LatLng? = null
        val delegate = Proxy.newProxyInstance(zzah::class.java.classLoader, arrayOf(zzah::class.java)) { _, m, args ->
            when {
                args?.size == 1 && args[0] is com.google.android.gms.maps.model.LatLng -> { stored = args[0] as com.google.android.gms.maps.model.LatLng; null }
                m.returnType == com.google.android.gms.maps.model.LatLng::class.java -> stored
                m.returnType == java.lang.Float.TYPE -> 0f
                m.returnType == Integer.TYPE -> 0
                m.returnType == java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as zzah
        val marker = GoogleMarker(Marker(delegate), RemoveMarkerAction(map), ToNativeLatLngDoubleB(map), ToNativeLatLngPairC(map))
        map.markers.add(marker)

        marker.position = LatLng(31.2304, 121.4737)
        // Shanghai goes to the SDK shifted into GCJ-02 ...
        assertEquals(121.4737 + 0.0045, stored!!.longitude, 0.0010)
        // ... and reads back in WGS-84
        assertEquals(31.2304, marker.position.latitude, 2e-5)
        assertEquals(121.4737, marker.position.longitude, 2e-5)

        marker.remove()
        assertTrue(map.markers.isEmpty())
    }
}
