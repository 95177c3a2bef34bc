package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppComponent
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.AppSubcomponent
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.ChannelModeAnalyticsAction
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.receiverChannelSetter
import biz.selrevio.pilot.rcuservice.RcuServiceFixture
import biz.selrevio.pilot.rcuservice.SerialPortRedirect
import biz.selrevio.protocol.bu.rcu.Channel15Mode
import biz.selrevio.protocol.bu.rcu.ReceiverChannel
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import testutil.waitFor

/**
 * The controller's system-setting page model, taken from the view-model component's map (its
 * ViewModelSwitchProvider case, with the app component's UDP helper), on the RC service and its
 * serial stand-in; the app's repository (SIYISerialRcuConnRepository, on the vendor's MK15) has
 * bound the service before the page opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [SerialPortRedirect::class], instrumentedPackages = ["biz.selrevio.port"])
class SystemSettingViewModelTest {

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
    fun channel15ModeIsReadFromTheControllerAndChangedOnThePageWithTheOtherSettingsKept() {
        rcu.standIn.channel15Mode = Channel15Mode.SINGLE_AXIS.ordinal
        rcu.standIn.stickMode = 2

        val model = viewModel(SystemSettingViewModel::class.java)
        waitFor("the controller's mode") { model.channel15Mode.value.takeIf { it == Channel15Mode.SINGLE_AXIS } }
        waitFor("the receiver reported") { model.receiverConnected.value.takeIf { it } }

        ChannelModeAnalyticsAction(model).invoke(Channel15Mode.SEARCH_LIGHT.ordinal)

        waitFor("the mode set on the controller") { rcu.standIn.channel15Mode.takeIf { it == Channel15Mode.SEARCH_LIGHT.ordinal } }
        assertEquals(listOf(2, 3), listOf(rcu.standIn.stickMode, rcu.standIn.bindingState))
        waitFor("the mode read back") { model.channel15Mode.value.takeIf { it == Channel15Mode.SEARCH_LIGHT } }
    }

    @Test
    fun receiverChannelIsReadFromTheControllerAndChangedOnThePage() {
        rcu.standIn.receiverChannel = ReceiverChannel.CHANNEL_2.ordinal

        val model = viewModel(SystemSettingViewModel::class.java)
        waitFor("the controller's channel") { model.receiverChannel.value.takeIf { it == ReceiverChannel.CHANNEL_2 } }

        receiverChannelSetter(model)(ReceiverChannel.CHANNEL_1.ordinal)

        waitFor("the channel set on the controller") { rcu.standIn.receiverChannel.takeIf { it == ReceiverChannel.CHANNEL_1.ordinal } }
        assertEquals(ReceiverChannel.CHANNEL_1, model.receiverChannel.value)
    }
}
