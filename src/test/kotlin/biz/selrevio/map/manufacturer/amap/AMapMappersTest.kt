package biz.selrevio.map.manufacturer.amap

import android.app.Application
import com.amap.api.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The AMap implementation's coordinate mappers (the ones its markers, circles, polygons and polylines are built
 * with). The AMap map view itself is not started: it starts the SDK's location and network services.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AMapMappersTest {

    /** An AMapImpl whose constructor (the SDK map view) never ran: the mappers use no state of it. */
    private fun owner(): AMapImpl {
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, AMapImpl::class.java) as AMapImpl
    }

    @Test
    fun wgsPointGoesToGcjForTheMapAndComesBack() {
        val map = owner()
        val wgs = LatLng(39.908722, 116.397499)
        val gcj = ToGcjLatLngMapper(map).invoke(wgs)
        // GCJ-02 moves Beijing by about +0.0013 deg latitude and +0.0062 deg longitude
        assertEquals(0.0013, gcj.latitude - wgs.latitude, 0.0005)
        assertEquals(0.0062, gcj.longitude - wgs.longitude, 0.0005)
        val back = ToWgsLatLngMapper(map).invoke(gcj)
        assertEquals(wgs.latitude, back.latitude, 2e-5)
        assertEquals(wgs.longitude, back.longitude, 2e-5)
    }

    @Test
    fun pointsOutsideChinaPassUnchanged() {
        val map = owner()
        val tokyo = LatLng(35.6812, 139.7671)
        val toMap = ToGcjLatLngAltMapper(map).invoke(tokyo)
        val fromMap = ToWgsLatLngAltMapper(map).invoke(tokyo)
        assertEquals(tokyo.latitude, toMap.latitude, 0.0)
        assertEquals(tokyo.longitude, toMap.longitude, 0.0)
        assertEquals(tokyo.latitude, fromMap.latitude, 0.0)
        assertEquals(tokyo.longitude, fromMap.longitude, 0.0)
    }
}
