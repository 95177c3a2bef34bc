/*
 * Starts the app-setting view model's background work by launching a separate coroutine in the
 * given scope for each collector, sync, datastore and reload helper. Each helper receives this
 * view model, so they share its state. The launches do not wait on each other, and one launch
 * depends on the device type.
 */
package biz.selrevio.pilot.app.viewmodels

import device.isUavLite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns coroutineScope, so cancelling that scope stops every job launched here; calling
 * this twice starts a duplicate set.
 */
fun AppSettingViewModel.startCoroutines(coroutineScope: CoroutineScope) {
    coroutineScope.launch {
        AppSettingCollector4(this@startCoroutines).run()
    }
    coroutineScope.launch {
        AppSettingSyncCoroutine(this@startCoroutines)
    }
    coroutineScope.launch {
        AppSettingDatastoreCoroutine(this@startCoroutines)
    }
    coroutineScope.launch {
        AppSettingsCollector(this@startCoroutines).run()
    }
    coroutineScope.launch {
        // Unlike most helpers, these two are invoked with the launched coroutine's own scope as
        // their argument.
        AppSettingInitCollector(this@startCoroutines).invoke(this)
    }
    coroutineScope.launch {
        AppSettingCollectLambda(this@startCoroutines).invoke(this)
    }
    coroutineScope.launch {
        AppSettingCollectCoroutine3(this@startCoroutines)
    }
    coroutineScope.launch {
        AppSettingDatastoreUpdate(this@startCoroutines)
    }
    coroutineScope.launch {
        AppSettingDatastoreCollect(this@startCoroutines)
    }

    // AppSettingReloader is launched only when isUavLite() returns false; the other launches
    // happen either way.
    if (!isUavLite()) {
        coroutineScope.launch {
            AppSettingReloader(this@startCoroutines)
        }
    }

    coroutineScope.launch {
        AppSettingCollector3(this@startCoroutines)
    }
}
