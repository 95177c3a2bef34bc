package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val SearchIcon: @Composable () -> Unit = {
    // The library's Filled.Search vector, built on first use and cached by the library.
    // No tint is given, so Icon uses its default content color and the black fill is not
    // shown.
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = null
    )
}
