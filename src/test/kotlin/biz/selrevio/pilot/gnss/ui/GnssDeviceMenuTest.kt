package biz.selrevio.pilot.gnss.ui

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import connection.GnssConnectionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// GNSS source menu: a type row reports its type with no device, a device row reports USB with the
// device id; both close the menu.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GnssDeviceMenuTest {

    @Test
    fun rowsReportTypeAndDevice() = inDiscardedSnapshot {
        val picks = mutableListOf<Pair<GnssConnectionType, Int?>>()
        val onClick: (GnssConnectionType, Int?) -> Unit = { t, id -> picks += t to id }
        val expanded = mutableStateOf(true)
        TypeItemClickAction(onClick, mapOf(GnssConnectionType.NTRIP to null).entries.first(), expanded)()
        assertFalse(expanded.value)
        expanded.value = true
        DeviceItemClickAction(onClick, mapOf(1003 to "CP2102").entries.first(), expanded)()
        assertFalse(expanded.value)
        assertEquals(listOf(GnssConnectionType.NTRIP to null, GnssConnectionType.USB to 1003), picks)
    }
}
