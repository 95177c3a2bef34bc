package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.ui.geometry.Offset

/**
 * 什么都不做的点位处理器
 */
internal val NoOpPointHandler2 = { point: Offset ->

}
