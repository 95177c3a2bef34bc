/*
 * Draws a card with a status dot and a title row, then label and value rows for frame class, frame
 * type and firmware version. All three inputs are read from Compose State, so the card recomposes
 * when any of them changes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameData
import widgets.showLabelPair
import com.reebot.unigcs.R
import messages.FirmwareVersionInfo

/**
 * 飞行信息卡片组件
 * 显示飞行控制状态、机架信息和固件版本
 */
@Composable
fun FlightInfoCard(
    flightStatus: State<Boolean>,
    frameData: State<FrameData?>,
    flightVersion: State<FirmwareVersionInfo?>
) {
    // The outer column spaces the header row and the detail column 4 dp apart and fills the space
    // it is given.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The header row shows the status dot and the title on the primary container background,
        // centred vertically.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primaryContainer)
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 15 dp circle takes the fixed ARGB literal when flightStatus is true and the
            // theme's error colour when it is false.
            Box(
                modifier = Modifier
                    .size(15.dp)
                    .background(
                        if (flightStatus.value) {
                            Color(0xFF47CF62)
                        } else {
                            MaterialTheme.colorScheme.error
                        },
                        CircleShape
                    )
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(id = R.string.flight_fly_control),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The detail rows are indented 8 dp on both sides and spaced 4 dp apart.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The row shows an empty string when frameData is null or when its frameClass is null,
            // so no null reaches the label.
            showLabelPair(
                stringResource(id = R.string.flight_frame_class),
                frameData.value?.frameClass?.nameAlias ?: ""
            )
            showLabelPair(
                stringResource(id = R.string.flight_frame_type),
                frameData.value?.frameType?.nameAlias ?: ""
            )
            // With major 4, minor 2 and suffix "beta", the text is "4 2 beta". With an empty
            // suffix it is "4 2", with no trailing space. A null version shows an empty string.
            showLabelPair(
                stringResource(id = R.string.flight_firmware_version),
                flightVersion.value?.let {
                    "${it.major} ${it.minor}${if (it.suffix.isNotEmpty()) " " else ""}${it.suffix}"
                } ?: ""
            )
        }
    }
}
