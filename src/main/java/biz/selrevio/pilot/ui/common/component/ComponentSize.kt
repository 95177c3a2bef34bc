package biz.selrevio.pilot.ui.common.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dialog/card width class: a minimum width and an optional maximum width (CommonComponent's
 * sizeModifier applies widthIn(min, max), or widthIn(min) without a maximum). The widths are
 * chosen here (the first commit names the sizes, not their values).
 */
enum class ComponentSize(val minWidth: Dp, val maxWidth: Dp?) {
    SMALL(280.dp, 360.dp),
    MEDIUM(360.dp, 480.dp),
    LARGE(480.dp, null),
}
