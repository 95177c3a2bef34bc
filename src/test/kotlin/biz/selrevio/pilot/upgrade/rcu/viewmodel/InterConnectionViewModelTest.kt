package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.app.Application
import android.provider.Settings
import biz.selrevio.pilot.rcuservice.RcuPageModels
import biz.selrevio.pilot.rcuservice.SerialPortRedirect
import biz.selrevio.protocol.bu.rcu.InterconnectionMode
import biz.selrevio.protocol.bu.rcu.MultiInterconnection
import biz.selrevio.protocol.bu.rcu.PlaneMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.waitFor

/**
 * The controller's interconnection page model (relay / dual control), taken from the view-model
 * component's map, on the RC service and its serial stand-in: the mode the controller reports
 * (16/65) is shown, and one chosen on the page is set on it (16/64) and stored for the network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [SerialPortRedirect::class], instrumentedPackages = ["biz.selrevio.port"])
class InterConnectionViewModelTest {

    private lateinit var pages: RcuPageModels
    private val rcu get() = pages.rcu

    @Before
    fun setUp() {
        pages = RcuPageModels()
    }

    @After
    fun tearDown() = pages.close()

    @Test
    fun interconnectionIsReadFromTheControllerAndTheOneSetOnThePageIsStored() {
        rcu.standIn.interconnection = byteArrayOf(0, 0, 1, 1)

        val model = pages.viewModel(InterConnectionViewModel::class.java)
        val shown = waitFor("the controller's mode") { model.interconnectionFlow.value.takeIf { it.mode == InterconnectionMode.MULTI_CONTROL } }
        assertEquals(PlaneMode.VICE, shown.planeMode)

        val relay = MultiInterconnection(InterconnectionMode.RC_RELAY, PlaneMode.MAIN)
        val done = runBlocking { withTimeout(30_000) { model.saveInterconnection(relay, rcu.app) } }

        assertEquals(true, done)
        assertEquals(listOf<Byte>(1, 0, 0, 0), rcu.standIn.interconnection.toList())
        assertEquals(InterconnectionMode.RC_RELAY.ordinal, Settings.Global.getInt(rcu.app.contentResolver, "multi_conn_plane_type"))
    }
}
