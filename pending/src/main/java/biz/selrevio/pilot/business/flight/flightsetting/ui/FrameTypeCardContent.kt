/*
 * Renders one frame-class card: the class name, the class icon scaled to a square across the card
 * width, and, only when this card's class equals currentClass, a field showing the current frame
 * type with a drop-down arrow. Whether the list is open is held in the caller-owned expanded flag:
 * a click on the field flips it, and the dismiss lambda clears it. cardWidth and the selection
 * callback are not used here; they are passed straight through to the drop-down content.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass2
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClassData
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType
import biz.selrevio.pilot.ui.common.component.ContentDialogAlignment
import org.slf4j.helpers.w
import com.reebot.unigcs.R

/**
 * Card content for a frame class: its name and icon, and for the currently selected class
 * a drop-down field to choose the frame type.
 */
@Composable
fun ColumnScope.FrameTypeCardContent(
    frameIcon: Int,
    currentClass: FrameClass2,
    frameClassData: FrameClassData,
    expanded: MutableState<Boolean>,
    currentType: FrameType?,
    cardWidth: MutableState<Dp>,
    selectedFrameTypeCallback: (FrameType) -> Unit
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                frameClassData.frameClass.nameAlias,
                modifier = Modifier.padding(start = 8.dp),
                style = MaterialTheme.typography.titleSmall
            )
        }
        // fillMaxWidth followed by aspectRatio(1f) makes the height match the width, so a 120 dp
        // wide card gets a 120 dp tall icon.
        Image(
            painterResource(frameIcon),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(1f)
                .aspectRatio(1f)
        )
        // Both branches take 30 dp of height, so selected and unselected cards keep the same total
        // height and line up side by side. The check uses ==, so equality on FrameClass2 decides
        // which card gets the field.
        if (currentClass == frameClassData.frameClass) {
            // 显示下拉框
            Column(
                modifier = Modifier.height(30.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // Modifier order matters here: clickable comes before background and padding, so
                // the whole padded, coloured row responds to a click, not just the text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .clickable { expanded.value = !expanded.value }
                        .background(MaterialTheme.colorScheme.primary, RectangleShape)
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With no current type the label is an empty string, so only the arrow shows
                    // until a type is chosen.
                    Text(
                        currentType?.nameAlias ?: "",
                        modifier = Modifier.background(MaterialTheme.colorScheme.primary, RectangleShape),
                        color = Color.White,
                        style = MaterialTheme.typography.labelSmall
                    )
                    Icon(
                        painterResource(R.drawable.ic_flight_drop_down),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .size(7.dp, 6.dp),
                        tint = Color.White
                    )
                }
                // The lambda given here sets expanded to false, so a dismiss closes the list
                // through the same flag the row's click flips. The list content is only built
                // inside this call's trailing block.
                w(expanded.value, { expanded.value = false }, ContentDialogAlignment.BOTTOM_START) {
                    // FrameTypeDropdownContent receives the same expanded state and cardWidth. The
                    // trailing parentheses invoke what it returns, which emits the list here.
                    FrameTypeDropdownContent(frameClassData, cardWidth, selectedFrameTypeCallback, expanded)()
                }
            }
        } else {
            // 隐藏下拉框
            Spacer(Modifier.height(30.dp))
        }
    }
}
