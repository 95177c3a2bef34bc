package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.ui.unit.Dp

/**
 * Written for the rebuild: FrameSettingsKt.itemSize (40, the side of the camera, gimbal and route
 * tool buttons) as the Dp its Kotlin callers size with; the Java holder keeps it as a bare float.
 */
val itemSize: Dp
    get() = Dp(FrameSettingsKt.getItemSize())
