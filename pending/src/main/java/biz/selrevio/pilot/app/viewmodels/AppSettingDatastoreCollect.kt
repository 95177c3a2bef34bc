/*
 * Hands the settings dataStore's storeFlow to an AppSettingCollector built with 12.
 */
package biz.selrevio.pilot.app.viewmodels

suspend fun AppSettingDatastoreCollect(viewModel: AppSettingViewModel) {
    viewModel.dataStore.storeFlow.a(AppSettingCollector(viewModel, 12))
}
