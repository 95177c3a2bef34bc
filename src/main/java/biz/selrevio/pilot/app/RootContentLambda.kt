package biz.selrevio.pilot.app

import androidx.compose.runtime.Composable
import app.ui.screens.HomeScreen

// 4) Root Composable
internal val RootContentLambda: @Composable () -> Unit = {
    HomeScreen()
}
