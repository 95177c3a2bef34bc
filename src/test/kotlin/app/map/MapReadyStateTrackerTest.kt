/*
 * Checks that MapReadyStateTracker hooks a map's ready callback only for the AMap and Google
 * implementations and records each one's readiness in its own flow. Only AMap readiness drives
 * readyState. The tracker is a shared object, so every step runs in one test and each assertion
 * depends on the values set before it.
 */
package app.map

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.map.AndroidMap
import biz.selrevio.map.manufacturer.amap.AMapImpl
import biz.selrevio.map.manufacturer.google.GoogleMapImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapReadyStateTrackerTest {

    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    /** An AMapImpl whose constructor (the SDK map view, which starts location and network services) never ran. */
    private fun amap(): AMapImpl {
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        // Unsafe.allocateInstance builds the object without running any constructor, so the map
        // view is never created. The test then touches only the ready flag and its callback.
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, AMapImpl::class.java) as AMapImpl
    }

    @Test
    fun readinessIsRecordedPerImplementationAndOnlyAMapFeedsTheReadyState() {
        val amap = amap()
        MapReadyStateTracker.observeMapReady(amap)
        assertEquals(false, MapReadyStateTracker.amapReady.value)
        amap.set_isMapReady(true)
        assertEquals(true, MapReadyStateTracker.amapReady.value)
        assertEquals(true, MapReadyStateTracker.readyState.value)

        val google = GoogleMapImpl(context, null, false)
        MapReadyStateTracker.observeMapReady(google)
        google.set_isMapReady(true)
        assertEquals(true, MapReadyStateTracker.googleReady.value)
        google.set_isMapReady(false)
        assertEquals(false, MapReadyStateTracker.googleReady.value)
        // Google readiness never reaches readyState
        assertEquals(true, MapReadyStateTracker.readyState.value)
        amap.set_isMapReady(false)
        // readyState drops only when AMap turns false; Google turning false earlier left it true.
        assertEquals(false, MapReadyStateTracker.readyState.value)

        // A map of neither SDK is not observed
        val plain = AndroidMap(context)
        MapReadyStateTracker.observeMapReady(plain)
        // No callback is installed on this map, so its getter stays null.
        assertNull(plain.getOnMapReadyStateChanged())
    }
}
