package biz.selrevio.pilot.app.viewmodels

/**
 * Hands the dataStore's store to an AppSettingCollector built with 11.
 */
suspend fun AppSettingDatastoreUpdate(viewModel: AppSettingViewModel) {
    viewModel.dataStore.store.a(AppSettingCollector(viewModel, 11))
}
