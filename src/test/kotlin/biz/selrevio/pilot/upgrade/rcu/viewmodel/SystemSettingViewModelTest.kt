package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.app.Application
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.ChannelModeAnalyticsAction
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.receiverChannelSetter
import biz.selrevio.pilot.rcuservice.RcuPageModels
import biz.selrevio.pilot.rcuservice.SerialPortRedirect
import biz.selrevio.protocol.bu.rcu.Channel15Mode
import biz.selrevio.protocol.bu.rcu.ReceiverChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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

    private lateinit var pages: RcuPageModels
    /**
     * The fixture is read through pages, so it is always the one that setUp created.
     */
    private val rcu get() = pages.rcu

    @Before
    fun setUp() {
        pages = RcuPageModels()
    }

    @After
    fun tearDown() = pages.close()

    @Test
    fun channel15ModeIsReadFromTheControllerAndChangedOnThePageWithTheOtherSettingsKept() {
        rcu.standIn.channel15Mode = Channel15Mode.SINGLE_AXIS.ordinal
        // A stick mode other than what the test later writes, used to check that setting channel
        // 15 keeps the other settings.
        rcu.standIn.stickMode = 2

        val model = pages.viewModel(SystemSettingViewModel::class.java)
        waitFor("the controller's mode") { model.channel15Mode.value.takeIf { it == Channel15Mode.SINGLE_AXIS } }
        // Waiting for the receiver keeps the change below from being made before the page's
        // connection is up.
        waitFor("the receiver reported") { model.receiverConnected.value.takeIf { it } }

        ChannelModeAnalyticsAction(model).invoke(Channel15Mode.SEARCH_LIGHT.ordinal)

        waitFor("the mode set on the controller") { rcu.standIn.channel15Mode.takeIf { it == Channel15Mode.SEARCH_LIGHT.ordinal } }
        assertEquals(listOf(2, 3), listOf(rcu.standIn.stickMode, rcu.standIn.bindingState))
        // The page shows SEARCH_LIGHT only after reading it back from the controller.
        waitFor("the mode read back") { model.channel15Mode.value.takeIf { it == Channel15Mode.SEARCH_LIGHT } }
    }

    @Test
    fun receiverChannelIsReadFromTheControllerAndChangedOnThePage() {
        rcu.standIn.receiverChannel = ReceiverChannel.CHANNEL_2.ordinal

        val model = pages.viewModel(SystemSettingViewModel::class.java)
        waitFor("the controller's channel") { model.receiverChannel.value.takeIf { it == ReceiverChannel.CHANNEL_2 } }

        // receiverChannelSetter returns a function that takes the channel's ordinal.
        receiverChannelSetter(model)(ReceiverChannel.CHANNEL_1.ordinal)

        waitFor("the channel set on the controller") { rcu.standIn.receiverChannel.takeIf { it == ReceiverChannel.CHANNEL_1.ordinal } }
        assertEquals(ReceiverChannel.CHANNEL_1, model.receiverChannel.value)
    }
}
