package biz.selrevio.pilot.rcuservice.overlay

import androidx.compose.ui.unit.dp

/** Sizes of the overlay notice card (OverlayNotifyCard) and its confirm button (ConfirmContent). */
object OverlayDimens {
    val cardWidth = 360.dp
    val cardPadding = 20.dp
    val cardCornerRadius = 12.dp
    val spacing = 12.dp
    val buttonHorizontalPadding = 16.dp
    val buttonVerticalPadding = 4.dp
}
