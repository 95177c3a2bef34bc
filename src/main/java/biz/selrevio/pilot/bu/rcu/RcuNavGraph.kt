/*
 * Registers fourteen named routes on a Compose navigation graph, each pointing to a screen
 * composable that is given the same NavHostController. The class is a function from
 * NavGraphBuilder, so an instance can be passed where a NavHost expects its graph-building lambda.
 * The controller captured at construction is handed to every screen so each can navigate to the
 * others by route string.
 */
package biz.selrevio.pilot.bu.rcu

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.ui.screens.ChannelScreen
import app.ui.screens.ControlProtectScreen
import app.ui.screens.CalibrationScreen
import app.ui.screens.ImageTransmitScreen
import app.ui.screens.LinkInfoScreen
import app.ui.screens.TransmitScreen
import androidx.navigation.compose.composable
import biz.selrevio.pilot.bu.rcu.ui.deviceinfo.DeviceInfoScreen
import org.slf4j.helpers.N
import org.slf4j.helpers.Z
import biz.selrevio.pilot.bu.rcu.InterConnectionControlChannelPage
import biz.selrevio.pilot.bu.rcu.RcuMainPage
import biz.selrevio.pilot.bu.rcu.SystemSettingPage
import biz.selrevio.pilot.bu.rcu.InterConnectionPage
import biz.selrevio.pilot.bu.rcu.ReceiverSettingPage

class RcuNavGraph(private val navController: NavHostController) : (NavGraphBuilder) -> Unit {
    /**
     * Registration order does not pick the first screen shown; the NavHost's start destination,
     * set by its caller, does that.
     */
    override operator fun invoke(navigationGraphBuilder: NavGraphBuilder) {
        // Each route string is the key that navigation matches exactly, so renaming one here also
        // requires changing every navigate call that uses it.
        navigationGraphBuilder.composable("page_rcu_main",
            content = { RcuMainPage(navController = navController) })
        navigationGraphBuilder.composable("page_stick_mode",
            content = { Z(navController = navController) })
        navigationGraphBuilder.composable("page_stick_calibration",
            content = { CalibrationScreen(navController = navController) })
        navigationGraphBuilder.composable("page_data_transmit",
            content = { TransmitScreen(navController = navController) })
        navigationGraphBuilder.composable("page_channel_data",
            content = { ChannelScreen(navController = navController) })
        navigationGraphBuilder.composable("page_link_info",
            content = { LinkInfoScreen(navController = navController) })
        navigationGraphBuilder.composable("page_key_setting",
            content = { N(navController = navController) })
        navigationGraphBuilder.composable("page_receiver_setting",
            content = { ReceiverSettingPage(navController = navController) })
        navigationGraphBuilder.composable("page_control_protect",
            content = { ControlProtectScreen(navController = navController) })
        navigationGraphBuilder.composable("page_system_setting",
            content = { SystemSettingPage(navController = navController) })
        navigationGraphBuilder.composable("page_inter_connection",
            content = { InterConnectionPage(navController = navController) })
        // This route is a separate string, not a child of page_inter_connection; the two screens
        // are registered independently.
        navigationGraphBuilder.composable("page_inter_connection_control_channel",
            content = { InterConnectionControlChannelPage(navController = navController) })
        navigationGraphBuilder.composable("page_image_transmit",
            content = { ImageTransmitScreen(navController = navController) })
        // The device info screen, like the others, receives only the controller, so any data it
        // shows must come from elsewhere.
        navigationGraphBuilder.composable("page_device_info",
            content = {
                DeviceInfoScreen(
                    navController = navController
                )
            })
    }

}
