package biz.selrevio.client.link.manufacture.siyi

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppComponent
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.AppSubcomponent
import biz.selrevio.pilot.bu.link.viewmodel.LinkViewModel
import biz.selrevio.pilot.business.link.model.LinkConnection
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import params.LinkParamSet
import standin.link.LinkStatusStandIn
import testutil.waitFor

/**
 * The link-status client (the SIYI ManufacturerLink of the component's DefaultLinkConnection, ProviderFactory case 21)
 * against the ground unit's link-status stand-in, seen through the link view model (LinkViewModel, which the
 * view-model component wires to the connection's state) and the connection's parameter flows. The link address is
 * the `link.url` property LinkConnectionConfig reads, set before the component makes its connection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkStatusClientTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
    private val store = ViewModelStore()
    private var peer: LinkStatusStandIn? = null

    @After
    fun stop() {
        store.clear()
        peer?.close()
        System.setProperty("link.url", "127.0.0.1:5864")
    }

    /** The link view model of the app's component, its link pointed at [port]. */
    private fun linkOn(port: Int): LinkViewModel {
        System.setProperty("link.url", "127.0.0.1:$port")
        val viewModels = AppSubcomponent(component, AppComponent(component)).hiltViewModelMap
        return ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = viewModels.getValue(modelClass).get() as V
        })[LinkViewModel::class.java]
    }

    private fun LinkViewModel.waitUntil(connected: Boolean, seconds: Int = 20) =
        waitFor(seconds) { connectionFlow.value?.takeIf { it == connected } }

    private val connection get() = component.linkRepository.get() as LinkConnection

    private fun params(set: Any?) = (set as LinkParamSet?)?.run { listOf(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth) }

    @Test
    fun theLinkShowsConnectedAndTheGroundUnitsParameters() {
        val peer = LinkStatusStandIn().start().also { peer = it }
        val link = linkOn(peer.port)

        link.waitUntil(connected = true)
        // Nine values each; the third to sixth come in thousandths and are read in whole units.
        assertEquals(listOf(1, -62, 5, 20, 12, 3, 7, 2, 95), waitFor { params(connection.airRelayParams.value) })
        assertEquals(listOf(2, -70, 2, 10, 6, 1, 5, 1, 88), waitFor { params(connection.rcuParams.value) })
        assertEquals(null, link.messageFlow.value)

        // The next heartbeat's answer carries the ground unit's new signal.
        peer.airRelayParams = intArrayOf(1, -80, 5800, 20000, 12500, 3000, 7, 2, 40)
        waitFor { params(connection.airRelayParams.value)?.takeIf { it[1] == -80 && it[8] == 40 } }
    }

    // The client notices the lost peer on its next heartbeat, reports the link lost and opens it again 3 s later.
    @Test
    fun aPeerThatDropsTheLinkIsReportedLostThenReconnected() {
        val peer = LinkStatusStandIn().start().also { peer = it }
        val link = linkOn(peer.port)
        link.waitUntil(connected = true)
        // The client is connected once the handshake is done; the peer is serving it once a heartbeat came in.
        waitFor { peer.heartbeats.get().takeIf { it > 0 } }

        peer.dropClients()
        link.waitUntil(connected = false)
        link.waitUntil(connected = true, seconds = 30)
        waitFor { peer.connections.get().takeIf { it == 2 } }
    }

    // A frame whose CRC fails is skipped up to the next head (looked for at every fourth byte after its first), a
    // report shorter than one value is dropped, and the frames after them are still read; only whole values count.
    @Test
    fun damagedFramesAndShortReportsAreDroppedAndTheNextFramesRead() {
        val peer = LinkStatusStandIn().start().also { peer = it }
        val link = linkOn(peer.port)
        link.waitUntil(connected = true)
        waitFor { peer.heartbeats.get().takeIf { it > 0 } }
        waitFor { connection.rcuParams.value }
        peer.reporting = false

        // 21 bytes, so the next head stands where the search after a bad frame looks
        val damaged = peer.frame(LinkStatusStandIn.AIR_RELAY_PARAMS, byteArrayOf(9, 0, 0)).also { it[14] = 0x5a }
        val short = peer.frame(LinkStatusStandIn.AIR_RELAY_PARAMS, byteArrayOf(3, 0))
        // two whole values and two stray bytes
        val partial = peer.frame(LinkStatusStandIn.RCU_PARAMS, byteArrayOf(4, 0, 0, 0, -2, -1, -1, -1, 1, 2))
        peer.sendRaw(damaged + short + partial)

        assertEquals(listOf(4, -2, 0, 0, 0, 0, 0, 0, 0), waitFor { params(connection.rcuParams.value)?.takeIf { it[0] == 4 } })
        assertEquals(listOf(1, -62, 5, 20, 12, 3, 7, 2, 95), params(connection.airRelayParams.value))
    }
}
