/*
 * Stores the address and optional port under the selected connection's key in the in-memory map,
 * then writes the whole map to preference storage as JSON.
 */
package biz.selrevio.pilot.gnss.viewmodel

import biz.selrevio.pilot.preferences.StoreMapAsJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import storage.editPreferences

/**
 * 保存 NTRIP 配置协程（挂起函数）
 *
 * 为当前选中的连接保存 NTRIP 配置：
 * 1. 将地址和端口写入内存中的配置表
 * 2. 将配置表持久化到偏好设置存储
 */
class SaveNtripConfigSuspend(
    private val viewModel: RTKControlViewModel,
    private val address: String,
    private val localPort: Int?
) {
    suspend fun invoke(scope: CoroutineScope) {
        val pair = viewModel.selectedConnection.value
        // Nothing is saved when no connection is selected or when the first element of the
        // selection is null.
        if (pair != null) {
            pair.first?.let { k ->
                viewModel.connectionInfoMap.update { map ->
                    map.also { it[k] = GnssConnectionInfo(address, localPort) }
                }
                viewModel.appPreferences.store.editPreferences(StoreMapAsJson(viewModel.connectionInfoMap.value, null))
            }
        }
    }
}
