package biz.selrevio.pilot.app

import androidx.compose.runtime.Composable
import app.ui.screens.MainScreen

// 主屏幕内容
internal val ScreenContentLambda: @Composable () -> Unit = {
    MainScreen()
}
