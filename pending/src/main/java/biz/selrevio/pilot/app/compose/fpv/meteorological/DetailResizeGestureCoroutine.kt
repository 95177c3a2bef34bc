package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import unit.Density

// Resizes the detail panel while it is dragged
internal suspend fun PointerInputScope.DetailResizeGestureCoroutine(density: Density, onDetailWidthChange: (Float) -> Unit, onDetailHeightChange: (Float) -> Unit, currentWidth: androidx.compose.runtime.v4_2, currentHeight: androidx.compose.runtime.v4_2) = detectDragGestures(onDrag = DetailDragHandler(density, onDetailWidthChange, onDetailHeightChange, currentWidth, currentHeight))
