package biz.selrevio.pilot.app

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.app.theme.AppTheme

// 2) 主题
internal val ThemeLambda: @Composable () -> Unit = {
    AppTheme(
        content = ThemedSurfaceLambda
    )
}
