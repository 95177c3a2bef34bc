package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

val AddIcon: @Composable () -> Unit = {
    // The library's Filled.Add vector (a plus of two 2-unit bars), built on first use and cached
    // by the library.
    // Drawn in the theme's primary color.
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary
    )
}
