package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable

val ClearIconProvider: @Composable () -> Unit = {
            // The "Filled.Clear" vector is built once and cached by the icon library.
            val cachedIcon = Icons.Filled.Clear
            // The tint is read on every composition and is not stored in the cached icon.
            val tint = LocalContentColor.current
            Icon(
                cachedIcon,
                null,
                tint = tint,
            )
}
