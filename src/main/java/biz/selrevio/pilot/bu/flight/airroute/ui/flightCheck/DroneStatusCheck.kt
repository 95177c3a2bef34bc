/*
 * Draws a pre-flight status panel as two equal-width cards side by side. The left card shows the
 * link state, the flight and remote-controller batteries, and two GPS receivers. The right card
 * shows a wrapping grid of sensor health badges. Every value is a StateFlow on
 * FlightCheckViewModel collected as Compose state, so any emission recomposes the panel.
 * SensorStatusItem draws one badge, and getSimpleGpsFixType turns a GPS fix-type code into a short
 * label for the left card. Which badges appear depends on the build flavor, the vehicle type and
 * the current aircraft.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.flight.FlightStateHolder
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FlightCheckViewModel
import biz.selrevio.pilot.bu.flight.di.AircraftInfo
import com.reebot.unigcs.BuildConfig
import com.reebot.unigcs.R
import mavlink.GpsFixType
import messages.VehicleType

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in. flyConnectionState is the only plain parameter
 * read here, and it drives the header strip's colour and text; everything else is read from the
 * view model.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DroneStatusCheck(
    flyConnectionState: Boolean,
    flightCheckViewModel: FlightCheckViewModel
){
    // Each collectAsState subscribes while this composable is in the composition. The battery,
    // remote-controller battery, both GPS states and the VFR HUD state are read with safe calls
    // below, and when one is null its field shows "--" or its badge reads abnormal.
    val vfrHudState by flightCheckViewModel.vfrHudState.collectAsState()
    val batteryLowVoltage by flightCheckViewModel.batteryLowVoltage.collectAsState()
    val gyoHealth by flightCheckViewModel.gyoHealth.collectAsState()
    val isDualAntennaYawValid by flightCheckViewModel.isDualAntennaYawValid.collectAsState()
    val batteryState by flightCheckViewModel.batteryState.collectAsState()
    val rcuBatteryLevel by flightCheckViewModel.rcuBatteryLevel.collectAsState()
    val rawGps by flightCheckViewModel.rawGps.collectAsState()
    val gps2Raw by flightCheckViewModel.gps2Raw.collectAsState()
    val accelerometerHealth by flightCheckViewModel.accelerometerHealth.collectAsState()
    val compassHealth by flightCheckViewModel.compassHealth.collectAsState()
    val barometerHealth by flightCheckViewModel.barometerHealth.collectAsState()
    val gpsHealth by flightCheckViewModel.gpsHealth.collectAsState()
    val context = LocalContext.current
    // The label is resolved through the Context on every recomposition, choosing the connected or
    // disconnected string from the flag.
    val flyConnectionText = context.getString(if (flyConnectionState) R.string.fly_connect else R.string.fly_disconnect)
    // The same green is used in SensorStatusItem for a normal reading, and disconnected uses the
    // theme's error colour, so link state and sensor state share one colour scheme.
    val flyConnectionColor = if (flyConnectionState) Color(0xFF47CF62) else MaterialTheme.colorScheme.error
    Column(modifier = Modifier
        .fillMaxWidth(1f)
        .background(MaterialTheme.colorScheme.surfaceContainerHigh)) {
        // The row has a fixed height of 120dp. Both cards take weight(1f), so they split the width
        // left after the 12dp spacer equally.
        Row( modifier = Modifier
            .height(120.dp)
            .fillMaxWidth(1f)){
            Card(modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1f)
                .fillMaxHeight(1f),
                shape = MaterialTheme.shapes.small,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.onPrimary,
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 8.dp
                )
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The header strip spans the full card width and is tinted with the connection
                    // colour; its text is always white so it stays readable on either tint.
                    Column( modifier = Modifier
                        .background(flyConnectionColor)
                        .fillMaxWidth(1f),
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = flyConnectionText,
                            modifier = Modifier
                                .height(28.dp)
                                .padding(4.dp,4.dp),
                            color = Color.White, style = MaterialTheme.typography.labelMedium)
                    }
                    // SpaceAround spreads three groups evenly across the card: flight battery,
                    // remote-controller battery and GPS.
                    Row( modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically) {
                        Row( modifier = Modifier.height(32.dp),
                            verticalAlignment = Alignment.CenterVertically){
                            Image(
                                painterResource(id = R.drawable.ic_flight_battery),
                                modifier = Modifier.size(28.dp),
                                contentDescription = null)
                            Column(modifier = Modifier
                                .fillMaxHeight(1f)
                                .padding(start = 4.dp),
                                verticalArrangement = Arrangement.SpaceAround){
                                // Voltage is printed as the value's own string form with a "V"
                                // suffix, so any rounding depends on the type of voltage, not on
                                // this code.
                                Text(batteryState?.let { "${it.voltage}V" } ?: "--",
                                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp))
                                // The percentage is clamped to 0..100 before display. For example,
                                // a reported -1 shows "0%" and 130 shows "100%"; a null battery
                                // state shows "--".
                                Text(
                                    batteryState?.let { "${it.capacityPercent.coerceIn(0, 100)}%" } ?: "--",
                                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp)
                                )
                            }
                        }
                        Row( modifier = Modifier.height(32.dp),
                            verticalAlignment = Alignment.CenterVertically){
                            Image(
                                painterResource(id = R.drawable.ic_flight_rc_battery),
                                modifier = Modifier.size(28.dp),
                                contentDescription = null)
                            Column(modifier = Modifier
                                .fillMaxHeight(1f)
                                .padding(start = 4.dp),
                                verticalArrangement = Arrangement.SpaceAround){
                                // The remote-controller level gets the same 0..100 clamp, so 250
                                // shows "100%".
                                Text(
                                    rcuBatteryLevel?.let { "${it.coerceIn(0, 100)}%" } ?: "--",
                                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp)
                                )
                            }
                        }
                        Row( modifier = Modifier.height(32.dp),
                            verticalAlignment = Alignment.CenterVertically){
                            Image(
                                painterResource(id = R.drawable.ic_flight_gps),
                                modifier = Modifier.size(28.dp),
                                contentDescription = null)
                            Column(modifier = Modifier
                                .fillMaxHeight(1f)
                                .padding(start = 4.dp),
                                verticalArrangement = Arrangement.SpaceAround){
                                // The first column is the primary receiver. If rawGps is null, the
                                // fix code passed on is null, which getSimpleGpsFixType renders as
                                // "NoGPS".
                                Text(getSimpleGpsFixType(rawGps?.fixType?.value)
                                    , style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp))
                                // The satellite count is appended directly after the localized
                                // label, so no separator is added here; a missing message appends
                                // "--".
                                Text(context.getString(R.string.fly_satellite) +
                                        (rawGps?.satellitesVisible ?: "--")
                                    , style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp))
                            }
                            // The second column repeats the same pair of readouts for the second
                            // receiver, taken from gps2Raw.
                            Column(modifier = Modifier
                                .fillMaxHeight(1f)
                                .padding(start = 4.dp),
                                verticalArrangement = Arrangement.SpaceAround){
                                Text(getSimpleGpsFixType(gps2Raw?.fixType?.value),
                                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp))
                                Text(context.getString(R.string.fly_satellite) +
                                        (gps2Raw?.satellitesVisible ?: "--")
                                    , style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp)
                                )
                            }
                        }
                    }
                }
            }
            // Inside a Row, size gives this spacer a 12dp width, which is the gap between the two
            // cards.
            Spacer(modifier = Modifier.size(12.dp))
            Card(modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1f)
                .fillMaxHeight(1f),
                shape = MaterialTheme.shapes.small,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.onPrimary,
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 8.dp
                )
            ) {
                Box(modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center) {
                    // FlowRow wraps badges onto new lines when the card width runs out, with 8dp
                    // gaps both between items and between lines.
                    FlowRow(modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)){
                        // Only the uav flavor shows the full sensor list
                        val sensorCount = if (BuildConfig.FLAVOR == "uav") 8 else 4
                        // The index picks a badge through the when below. Non-"uav" flavors stop
                        // at 3 and show only barometer, magnetometer, IMU and GPS. In the uav
                        // flavor, indices 4 and 7 draw only when their conditions hold, so between
                        // six and eight badges appear.
                        for (index in 0 until sensorCount) {
                            when (index) {
                                0 -> SensorStatusItem(
                                    modifier = Modifier.wrapContentSize(),
                                    icon = R.drawable.ic_flight_pressure,
                                    name = stringResource(id = R.string.fly_barometer) + ":",
                                    normal = barometerHealth
                                )
                                1 -> SensorStatusItem(
                                    modifier = Modifier.wrapContentSize(),
                                    icon = R.drawable.ic_flight_compass,
                                    name = stringResource(id = R.string.fly_magnetometer) + ":",
                                    normal = compassHealth
                                )
                                2 -> SensorStatusItem(
                                    modifier = Modifier.wrapContentSize(),
                                    icon = R.drawable.ic_flight_acc,
                                    name = stringResource(id = R.string.flight_control_imu) + ":",
                                    normal = accelerometerHealth
                                )
                                3 -> SensorStatusItem(
                                    modifier = Modifier.wrapContentSize(),
                                    icon = R.drawable.ic_flight_gps2,
                                    name = "GPS:",
                                    normal = gpsHealth
                                )
                                // Airspeed is checked only for VTOL vehicles. It is normal when a
                                // reading exists and is at most 4. For example, 3.5 is normal,
                                // while 4.2 or a missing HUD state is abnormal. The !! follows a
                                // null check on the same property.
                                4 -> if (flightCheckViewModel.vehicleType == VehicleType.VTOL){
                                    SensorStatusItem(
                                        modifier = Modifier.wrapContentSize(),
                                        icon = R.drawable.ic_flight_air_speed,
                                        name = stringResource(id = R.string.fly_air_speed) + ":",
                                        normal = vfrHudState?.airspeed != null && vfrHudState!!.airspeed <= 4f
                                    )
                                }
                                // Voltage is normal only when it is strictly above
                                // batteryLowVoltage. With a threshold of 22.0, a voltage of
                                // exactly 22.0 is abnormal; with no battery state the badge is
                                // abnormal.
                                5 -> SensorStatusItem(
                                    modifier = Modifier.wrapContentSize(),
                                    icon = R.drawable.ic_flight_volt,
                                    name = stringResource(id = R.string.fly_voltage) + ":",
                                    normal = batteryState?.let { it.voltage > batteryLowVoltage } ?: false
                                )
                                // The gyro health flag from the view model is passed through
                                // unchanged.
                                6 -> SensorStatusItem(
                                    modifier = Modifier.wrapContentSize(),
                                    icon = R.drawable.ic_flight_gyo,
                                    name = stringResource(id = R.string.fly_gyo) + ":",
                                    normal = gyoHealth
                                )
                                // The dual-antenna yaw badge appears only when FlightStateHolder
                                // reports the UNI_VTOL_2200 aircraft; any other aircraft leaves
                                // slot 7 empty.
                                7 -> if (FlightStateHolder.currentFlight() == AircraftInfo.UNI_VTOL_2200){
                                    SensorStatusItem(
                                        modifier = Modifier.wrapContentSize(),
                                        icon = R.drawable.ic_flight_yaw,
                                        name = stringResource(id = R.string.fly_dual_antenna_yaw) + ":",
                                        normal = isDualAntennaYawValid
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one sensor badge from a single Boolean. The icon carries a small status marker, followed
 * by the label and a normal or abnormal word, with both the marker and the word's colour following
 * normal.
 */
@Composable
fun SensorStatusItem(
    modifier: Modifier,
    icon: Int,
    name: String,
    normal: Boolean){
    Row(modifier = modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically) {
        // The Box stacks the status marker over the sensor icon. The padding is applied after
        // size, so the icon is drawn inset from the bottom-right of its 26dp box, which leaves
        // that corner for the 12dp marker aligned at BottomEnd.
        Box {
            Image(
                painterResource(id = icon),
                modifier = Modifier
                    .size(26.dp)
                    .align(Alignment.Center)
                    .padding(bottom = 2.dp, end = 2.dp),
                contentDescription = null)
            // The marker shows the check image when normal is true and the error image otherwise;
            // neither image has a content description.
            Image(
                if(normal) painterResource(id = R.drawable.ic_flight_check_normal) else painterResource(
                    id = R.drawable.ic_error),
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.BottomEnd),
                contentDescription = null)
        }
        Text(text = name,
            modifier = Modifier.padding(start = 2.dp),
            style = MaterialTheme.typography.labelSmall)
        // The text and its colour both switch on normal, using the same green and error colours as
        // the connection header.
        Text(text = if (normal) stringResource(id = R.string.fly_normal) else stringResource(id = R.string.fly_abnormal),
            modifier = Modifier.padding(start = 2.dp),
            color = if(normal)Color(0xFF47CF62) else MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
fun getSimpleGpsFixType(gpsFixType: UInt?): String {
    // A null code and any code not listed here fall to else and show "NoGPS", the same text as an
    // explicit NO_GPS. The label alone therefore cannot tell a missing message or an unknown code
    // from a receiver that reports no GPS.
    return when (gpsFixType) {
        GpsFixType.NO_GPS.value -> "NoGPS"
        GpsFixType.NO_FIX.value -> "NoFix"
        GpsFixType._2D_FIX.value -> "2DFix"
        GpsFixType._3D_FIX.value -> "3DFix"
        GpsFixType.DGPS.value -> "DGPS"
        GpsFixType.RTK_FLOAT.value -> "RTKFloat"
        GpsFixType.RTK_FIXED.value -> "RTKFixed"
        GpsFixType.STATIC.value -> "static"
        GpsFixType.PPP.value -> "PPP"
        else -> "NoGPS"
    }
}
