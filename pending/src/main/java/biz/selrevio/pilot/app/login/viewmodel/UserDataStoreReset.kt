package biz.selrevio.pilot.app.login.viewmodel

import androidx.compose.ui.platform.x5_2

internal suspend fun UserDataStoreReset(model: UserViewModel) {
    // Hands the view model's collector to the repository's data store
    model.repository.store.dataStore.a(x5_2(6, model))
}
