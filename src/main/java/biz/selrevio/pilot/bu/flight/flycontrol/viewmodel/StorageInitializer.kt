/*
 * Fetches the storage controller once, waits one second, then refreshes the free log space in its
 * own coroutine and sets the storage info interval.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 获取存储控制器，延时后读取日志剩余空间并设置存储信息间隔
 */
class StorageInitializer(private val viewModel: FlyControlViewModel) {

    suspend operator fun invoke() {

        // Only a null controller is fetched again, so a failed lookup is retried on the next call.
        if (viewModel.storageController == null) {
            viewModel.storageController =
                (viewModel.flyControlRepository as MavFlyControlRepository)
                    .getFlyController()?.storage

        }
        delay(1000)
        // Launched so that setting the interval does not wait for the log space read.
        viewModel.viewModelScope.launch {
            GpsModeContinuation(viewModel).invoke()
        }
        viewModel.storageController?.setStorageInfoInterval(1000000f)
    }
}
