package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import biz.selrevio.pilot.app.viewmodels.AppViewModel
import app.ui.screens.MainScreen

fun MainScreenContent(
    appViewModel: AppViewModel,
    userViewModel: UserViewModel,
): @Composable () -> Unit = {
        MainScreen(appViewModel, userViewModel)
}
