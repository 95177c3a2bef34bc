/*
 * Builds a white card, as a lambda to be run in a Column scope, with a gray header showing an
 * information icon and title, and a content column below it. The battery row reads the State value
 * during composition, so Compose redraws the card when the BatteryData changes. Header and content
 * sit in one Box and are kept apart only by the header height and the column's top padding.
 */
package biz.selrevio.pilot.app.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import biz.selrevio.pilot.app.compose.topbar.BatteryLevelIcon
import biz.selrevio.pilot.app.viewmodels.BatteryData

import com.reebot.unigcs.R

/**
 * Draws the information card. The battery row appears only while the state holds non-null
 * BatteryData.
 */
fun InformationCard(batteryState: State<BatteryData?>): @Composable ColumnScope.() -> Unit = {

            val empty = Modifier
            val background = Modifier.fillMaxSize().background(Color.White, RectangleShape)
            val battery = batteryState

            // Outer box
            val topStart = Alignment.TopStart
            Box(background, topStart, false) {

            // Header row with icon and title
            val headerModifier = empty.align(topStart).height(35.dp).background(
                colorResource(R.color.home_light_gray_bg),
                RectangleShape
            )
            // Centers the header's children vertically. The same alignment and start arrangement
            // are reused for the battery row below.
            val centerStart = Alignment.CenterVertically
            val arrangement = Arrangement.Start
            Row(headerModifier, arrangement, centerStart) {
            Spacer(empty.size(10.dp))
            val iconModifier = empty.size(24.dp)
            // An Unspecified tint draws the drawable in its own colors. The null description
            // leaves the icon out of accessibility.
            Icon(painterResource(R.drawable.ic_information), null, iconModifier, Color.Unspecified)
            val titleModifier = empty.padding(horizontal = 5.dp)

            Text(
                stringResource(R.string.home_information),
                titleModifier,
            )

            }

            // Content column below the header
            val contentModifier = empty.align(topStart).padding(top = 40.dp)
            // The 40dp top padding clears the 35dp header and leaves a 5dp gap.
            Column(contentModifier, Arrangement.Top, Alignment.Start) {
            // Battery row, shown only once battery data is known
            if (battery.value != null) {
                Row(empty, arrangement, centerStart) {
                BatteryLevelIcon(battery.value!!.capacityPercent)
                // With a capacity of 80, the text is the localized label, a colon, then 80%, with
                // no space after the colon.
                val label = StringBuilder()
                    .append(stringResource(R.string.home_battery_percent)).append(':')
                Text(
                    label.append(battery.value!!.capacityPercent).append('%').toString(),
                )

                }
            }
            }
            }
}
