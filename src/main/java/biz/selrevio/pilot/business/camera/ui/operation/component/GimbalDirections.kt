/*
 * Provides a gimbal-turn button that opens an anchored popup of alignment modes, plus the tinted
 * image button used for each entry. GimbalDirectionPicker keeps its own remembered expand flag.
 * The main button sets that flag to true, and both the dismiss request and every entry click set
 * it back to false. Entries come from the directions list, which defaults to four preset modes. A
 * click reports the entry's AlignMode through the optional onChange before closing.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.camera.ui.operation.siyi.itemSize
import button.ActionButton
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import app.camera.AlignMode
import org.slf4j.helpers.w
import com.reebot.unigcs.R

/**
 * Default entries in display order, left to right; each pairs an AlignMode with its icon and label
 * resource.
 */
private val defaultGimbalDirections = listOf(
    GimbalTurnData(
        AlignMode.CENTER,
        R.drawable.ic_gimbal_center,
        R.string.txt_gimbal_yaw_pitch_center
    ),
    GimbalTurnData(
        AlignMode.YAW_CENTER_PITCH_DOWNWARD,
        R.drawable.ic_gimbal_yc_pd,
        R.string.txt_gimbal_yaw_center_pitch_down
    ),
    GimbalTurnData(
        AlignMode.YAW_CENTER,
        R.drawable.ic_gimbal_yc,
        R.string.txt_gimbal_yaw_center
    ),
    GimbalTurnData(
        AlignMode.PITCH_DOWN,
        R.drawable.ic_gimbal_pd,
        R.string.txt_gimbal_pitch_down
    ),
)

/**
 * A null onChange still closes the popup on a click, but reports nothing.
 */
@Composable
fun GimbalDirectionPicker(
    directions: List<GimbalTurnData> = defaultGimbalDirections,
    onChange: ((AlignMode) -> Unit)? = null
) {
    // The flag is local to each picker and survives recomposition through remember; it starts
    // closed.
    val expand = remember { mutableStateOf(false) }
    Box(contentAlignment = Alignment.TopStart) {
        ActionButton(
            modifier = Modifier.size(itemSize),
            onClick = { expand.value = true },
            text = stringResource(id = R.string.txt_gimbal_turn),
            content = { },
        )
        // Passes the expand flag as visible and a dismiss handler that clears it, so opening and
        // closing both go through one state.
        w(
            visible = expand.value,
            onDismissRequest = { expand.value = false },
            anchorPosition = AnchorPosition.RIGHT_TOP,
            cornerRadius = 0.dp,
            spacing = 0.dp,
            elevation = 0.dp,
            shape = MaterialTheme.shapes.medium,
            containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.4f),
        ) {
            Column(
                modifier = Modifier.width(320.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // All entries sit in a single row with 16dp gaps and never wrap into further
                    // rows.
                    for (i in directions.indices) {
                        val item = directions[i]
                        ImageButton(
                            painter = painterResource(item.resId),
                            onClick = {
                                onChange?.invoke(item.direction)
                                expand.value = false
                            },
                            name = stringResource(id = item.nameRes)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Square button of itemSize with name as its text and the painter filling it, tinted with the
 * theme's tertiary color; the image has an empty content description.
 */
@Composable
fun ImageButton(painter: Painter, onClick: () -> Unit, name: String = "") {
    ActionButton(
        modifier = Modifier.size(itemSize),
        onClick = onClick,
        text = name,
        content = {
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painter,
                colorFilter =
                ColorFilter.tint(
                    color = MaterialTheme.colorScheme.tertiary
                ),
                contentDescription = ""
            )
        },
    )
}
