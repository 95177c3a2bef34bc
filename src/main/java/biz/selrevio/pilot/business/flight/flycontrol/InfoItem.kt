package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting

/**
 * Written for the rebuild (missing from the first commit; its restart lambda is InfoItemWrapper):
 * one OSD value on the flight screen, its icon beside the [info] text, in the colour and font size
 * of [infoSetting]. [reverse] puts the text before the icon (items on the right side); a tap
 * calls [onInfoChangeClick] when there is one.
 */
@Composable
fun InfoItem(
    iconRes: Int?,
    info: String,
    reverse: Boolean = false,
    iconRotation: Int = 0,
    infoSetting: OsdInfoSetting,
    onInfoChangeClick: (() -> Unit)? = null,
) {
    val modifier = if (onInfoChangeClick != null) Modifier.clickable(onClick = onInfoChangeClick) else Modifier
    val style = when (infoSetting.osdFontType) {
        FontSize.SMALL -> MaterialTheme.typography.labelSmall
        FontSize.MEDIUM -> MaterialTheme.typography.bodySmall
        FontSize.LARGE -> MaterialTheme.typography.bodyMedium
    }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (reverse) {
            Text(text = info, color = Color(infoSetting.fontColorValue), style = style)
            IconItem(iconRes = iconRes, rotation = iconRotation, setting = infoSetting)
        } else {
            IconItem(iconRes = iconRes, rotation = iconRotation, setting = infoSetting)
            Text(text = info, color = Color(infoSetting.fontColorValue), style = style)
        }
    }
}

/**
 * Written for the rebuild (missing from the first commit; IconItemLambda calls it): the icon of an
 * OSD value, turned by [rotation] degrees and tinted in the setting's font colour; no icon draws
 * nothing.
 */
@Composable
fun IconItem(iconRes: Int?, rotation: Int, setting: OsdInfoSetting) {
    if (iconRes != null) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.rotate(rotation.toFloat()),
            tint = Color(setting.fontColorValue),
        )
    }
}
