/*
 * Builds the settings screen as a row of two panes: a 72 dp column of icons on the left and, on
 * the right, the page for the currently selected item. One selected item, read from a State,
 * drives both the icon highlight and the page choice, so when it changes the whole row recomposes.
 * Three icons appear only under a condition. RCU needs isLegacyDevice(). Obstacle avoidance needs
 * a flight-control connection. Link is hidden on the models that isStandard94OrPro94Model() and
 * isStandard10InchA2Model() detect.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel

import com.reebot.unigcs.R

import map.ManufacturerHolder

/**
 * selectMenu and mapManufacturer are State objects, so reading them during composition subscribes
 * to changes; flyControlConnectionState is a plain Boolean, so a change only shows when the caller
 * recomposes with a new instance.
 */
private class SettingMenuContent(
  private val selectMenu: State<SettingItem>,
  private val flyControlConnectionState: Boolean,
  private val appSettingViewModel: AppSettingViewModel,
  private val mapManufacturer: State<ManufacturerHolder>,
  private val gnssViewModel: RTKControlViewModel,
  private val toTelemetryPlayback: (String) -> Unit,
) {
  @Composable
  operator fun invoke() {
    // Because this delegated read is inside the composable, any change of the selected item
    // recomposes the icons and the right pane together.
    val selectMenu by this.selectMenu
    val model = appSettingViewModel
    Row(
        modifier =
            Modifier.background(color = MaterialTheme.colorScheme.surface)
                .fillMaxHeight(),
        content = {
          // Left side: one icon per settings page
          Column(
              modifier = Modifier.width(72.dp).fillMaxHeight(),
              verticalArrangement = Arrangement.SpaceEvenly,
              horizontalAlignment = Alignment.CenterHorizontally,
              content = {
                if (isLegacyDevice()) {
                  // Each icon is selected by an equality test against the current item, so at most
                  // one icon is highlighted, and none if the selected item's icon is hidden by its
                  // condition.
                  SettingMenuIcon(
                      selected = selectMenu == SettingItem.RCU,
                      onClick = SelectRcuControlCallback(model),
                      icon = painterResource(R.drawable.setting_menu_rcu),
                  )
                }
                SettingMenuIcon(
                    selected = selectMenu == SettingItem.FLIGHT_CONTROL,
                    onClick = SelectFlightControlCallback(model),
                    icon = painterResource(R.drawable.setting_menu_flight_setting),
                )
                if ("uav" == "uav" && flyControlConnectionState) {
                  // The string comparison is always true, so this icon appears exactly when
                  // flyControlConnectionState is true.
                  SettingMenuIcon(
                      selected = selectMenu == SettingItem.OBSTACLE_AVOIDANCE,
                      onClick = SelectObstacleAvoidanceCallback(model),
                      icon = painterResource(R.drawable.setting_menu_obstacle_avoidance),
                  )
                }
                SettingMenuIcon(
                    selected = selectMenu == SettingItem.BATTERY,
                    onClick = SelectBatteryTab(model),
                    icon = painterResource(R.drawable.setting_menu_battery),
                )
                SettingMenuIcon(
                    selected = selectMenu == SettingItem.CALIBRATION,
                    onClick = SelectCalibrationTab(model),
                    icon = painterResource(R.drawable.setting_menu_calibration),
                )
                SettingMenuIcon(
                    selected = selectMenu == SettingItem.GNSS,
                    onClick = SelectGnssTab(model),
                    icon = painterResource(R.drawable.ic_rtk),
                )
                if (!isStandard94OrPro94Model() && !isStandard10InchA2Model()) {
                  // The link icon is shown only when both model checks return false.
                  SettingMenuIcon(
                      selected = selectMenu == SettingItem.LINK,
                      onClick = SelectLinkTab(model),
                      icon = painterResource(R.drawable.setting_menu_link),
                  )
                }
                SettingMenuIcon(
                    selected = selectMenu == SettingItem.App,
                    onClick = SelectAppTab(model),
                    icon = painterResource(R.drawable.setting_menu_setting),
                )
              },
          )
          VerticalDivider(
              color = MaterialTheme.colorScheme.outline,
          )
          // Right side: the page of the selected menu item
          Box(
              modifier = Modifier.fillMaxSize().padding(8.dp),
              content = {
                when (selectMenu) {
                  // The page is chosen from selectMenu alone, and the icon conditions are not
                  // checked again here. For example, if OBSTACLE_AVOIDANCE is selected and the
                  // connection flag turns false, its icon disappears but its page stays.
                  SettingItem.RCU -> {
                    RcInSettingScreen()
                  }

                  SettingItem.FLIGHT_CONTROL -> {
                    FlightControlSettingScreen()
                  }

                  SettingItem.GNSS -> {
                    // mapManufacturer is read only in this branch, so its changes matter to
                    // composition only while GNSS is selected.
                    GnssConnectionContent(
                        mapManufacturer = mapManufacturer.value,
                        viewModel = gnssViewModel,
                    )
                  }

                  SettingItem.LINK -> {
                    TransmitScreen()
                  }

                  SettingItem.App -> {
                    // The telemetry playback callback is passed on unchanged; this class never
                    // calls it itself.
                    SettingsMainPage(
                        onNavToTelemetryPlayback = toTelemetryPlayback,
                    )
                  }

                  SettingItem.CALIBRATION -> {
                    CalibrationScreen()
                  }

                  SettingItem.BATTERY -> {
                    BatterySettingScreen()
                  }

                  SettingItem.OBSTACLE_AVOIDANCE -> {
                    ObstacleAvoidanceScreen()
                  }

                  else -> {}
                }
              },
          )
        },
    )
  }
}
