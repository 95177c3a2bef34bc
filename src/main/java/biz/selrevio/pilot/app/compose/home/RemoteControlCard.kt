/*
 * Builds a white card, as a lambda for a Column scope, with a gray header showing a remote-control
 * icon and title, and a status column pinned to the bottom center. The status column picks an
 * image and a caption from the same Boolean, so both switch together between the connected and
 * not-connected forms. One spacing value sets both the header's leading gap and the caption's
 * vertical padding.
 */
package biz.selrevio.pilot.app.compose.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.reebot.unigcs.R

/**
 * Draws the remote-control card from one Boolean state. The state is read inside the content
 * lambda rather than stored as a plain
 * value, so each run shows the connection as it is at that moment.
 */
fun RemoteControlCard(rcuConnectedState: State<Boolean>): @Composable ColumnScope.() -> Unit = {

            val empty = Modifier
            val background = Modifier.fillMaxSize().background(Color.White, RectangleShape)
            val rcuConnected = rcuConnectedState
            val spacing = 10f

            // Outer box
            val topStart = Alignment.TopStart
            Box(background, topStart, false) {

            // Header row with icon and title
            val headerModifier = empty.align(topStart).height(35.dp).background(
                colorResource(R.color.home_light_gray_bg),
                RectangleShape
            )
            val centerStart = Alignment.CenterVertically
            Row(headerModifier, Arrangement.Start, centerStart) {
            // spacing is 10f, so this is a 10dp square gap before the icon, the same as the
            // caption's vertical padding below.
            Spacer(empty.size(spacing.dp))
            val iconModifier = empty.size(24.dp)
            Icon(painterResource(R.drawable.ic_remote_control), null, iconModifier, Color.Unspecified)
            val titleModifier = empty.padding(horizontal = 5.dp)
            val title = stringResource(R.string.flight_remote_control)

            Text(
                title,
                titleModifier,
            )

            }

            // Connection status column
            val statusModifier = empty.align(Alignment.BottomCenter)
            val centerHorizontally = Alignment.CenterHorizontally
            // The column is placed at the box's bottom center, apart from the header at the top.
            // The two share the Box and are not laid out one after the other.
            Column(statusModifier, Arrangement.Top, centerHorizontally) {
            // The image takes half the available width, with width over height of 0.8. At 200dp
            // wide it is 250dp tall.
            val imageModifier = empty.fillMaxWidth(0.5f).aspectRatio(0.8f)
            // Crop scales the drawable to fill that box and clips what overflows, keeping its
            // proportions.
            val contentScale = ContentScale.Crop

            val imageRes: Int
            // true selects the connected drawable. The caption below tests the same value, so it
            // stays in step with the image.
            if (rcuConnected.value) {
                imageRes = R.drawable.ic_rc_connected
            } else {
                imageRes = R.drawable.ic_rc_not_connect
            }
            // The image is centered and fully opaque through DefaultAlpha, with no color filter
            // and no content description.
            Image(
                painterResource(imageRes),
                null,
                imageModifier,
                Alignment.Center,
                contentScale,
                DefaultAlpha,
                null,
            )
            val statusTextModifier = empty.padding(vertical = spacing.dp)
            val textRes: Int
            if (rcuConnected.value) {
                textRes = R.string.rcu_connected
            } else {
                textRes = R.string.home_not_connect
            }
            Text(
                stringResource(textRes),
                statusTextModifier,
            )

            }
            }
}
