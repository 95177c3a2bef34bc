package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.compose.runtime.Composable

/**
 * 空的 Compose 内容 (EmptyScreenContent)
 * 不绘制任何内容，可跳过时直接跳到组末尾。
 */
val EmptyScreenContent: @Composable () -> Unit = {

}
