/*
 * Checks two preference pairs through their collector and writer objects, not through
 * AppPreferences. A collector is passed to store.data.collect inside a flow builder and turns each
 * Preferences snapshot into a ConnectionType or a Manufacturer. A writer applies one value inside
 * store.edit. Each test removes its key first so the default is read, then writes a value and
 * reads it back through the same flow.
 */
package biz.selrevio.pilot.preferences

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import connection.ConnectionType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import o4.Manufacturer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The flight-controller link type and the map maker, written by their writers and read back
// through the store's collectors the way AppPreferences builds its flows.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionPreferenceFlowTest {

    @Test
    fun connectionTypeDefaultsToSerialAndIsReadBackAfterAWrite() = runBlocking {
        val store = ApplicationProvider.getApplicationContext<Application>().dataStore
        store.edit { it.remove(PreferenceKeys.flightControlConnectionType) }
        // The flow is cold: each first() starts a new collection of store.data, takes the current
        // snapshot and cancels. The second first() therefore sees the edit made in between.
        val connectionType = flow { store.data.collect(ConnectionTypeFlow(this)) }
        // the uav flavour starts on the serial link
        assertEquals(ConnectionType.SERIAL, connectionType.first())

        store.edit { ConnectionTypeUpdate(ConnectionType.TCP_CLIENT).invoke(it) }
        assertEquals(ConnectionType.TCP_CLIENT, connectionType.first())
    }

    @Test
    fun mapManufacturerDefaultsToAmap() = runBlocking {
        val store = ApplicationProvider.getApplicationContext<Application>().dataStore
        store.edit { it.remove(PreferenceKeys.mapManufacturer) }
        val manufacturer = flow { store.data.collect(MapManufacturerMapper(this)) }
        assertEquals(Manufacturer.AMAP, manufacturer.first())

        store.edit { MapManufacturerWriter(Manufacturer.GOOGLE).invoke(it) }
        assertEquals(Manufacturer.GOOGLE, manufacturer.first())
    }
}
