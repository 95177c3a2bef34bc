package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppComponent
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.AppSubcomponent
import biz.selrevio.pilot.rcuservice.RcuServiceFixture
import biz.selrevio.pilot.rcuservice.SerialPortRedirect
import biz.selrevio.protocol.bu.rcu.InterconnectionMode
import biz.selrevio.protocol.bu.rcu.MultiInterconnection
import biz.selrevio.protocol.bu.rcu.PlaneMode
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import testutil.waitFor

/**
 * The controller's interconnection page model (relay / dual control), taken from the view-model
 * component's map, on the RC service and its serial stand-in: the mode the controller reports
 * (16/65) is shown, and one chosen on the page is set on it (16/64) and stored for the network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [SerialPortRedirect::class], instrumentedPackages = ["biz.selrevio.port"])
class InterConnectionViewModelTest {

    private lateinit var rcu: RcuServiceFixture
    private lateinit var component: AppSingletonComponent
    private val store = ViewModelStore()

    @Before
    fun setUp() {
        ShadowBuild.setModel("MK15")
        rcu = RcuServiceFixture(bindClient = false)
        component = AppSingletonComponent(ApplicationContextModule(rcu.app), CameraDatabase(0))
        rcu.adopt(component.serialRcuConnRepository.get().rcuServiceController!!)
        waitFor("the service connected") { rcu.client.service }
    }

    @After
    fun tearDown() {
        store.clear()
        rcu.close()
        AppDatabase.INSTANCE = null
    }

    private fun <T : ViewModel> viewModel(type: Class<T>): T {
        val models = AppSubcomponent(component, AppComponent(component)).hiltViewModelMap
        return ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = models.getValue(modelClass).get() as V
        })[type]
    }

    @Test
    fun interconnectionIsReadFromTheControllerAndTheOneSetOnThePageIsStored() {
        rcu.standIn.interconnection = byteArrayOf(0, 0, 1, 1)

        val model = viewModel(InterConnectionViewModel::class.java)
        val shown = waitFor("the controller's mode") { model.interconnectionFlow.value.takeIf { it.mode == InterconnectionMode.MULTI_CONTROL } }
        assertEquals(PlaneMode.VICE, shown.planeMode)

        val relay = MultiInterconnection(InterconnectionMode.RC_RELAY, PlaneMode.MAIN)
        val done = runBlocking { withTimeout(30_000) { model.saveInterconnection(relay, rcu.app) } }

        assertEquals(true, done)
        assertEquals(listOf<Byte>(1, 0, 0, 0), rcu.standIn.interconnection.toList())
        assertEquals(InterconnectionMode.RC_RELAY.ordinal, Settings.Global.getInt(rcu.app.contentResolver, "multi_conn_plane_type"))
    }
}
