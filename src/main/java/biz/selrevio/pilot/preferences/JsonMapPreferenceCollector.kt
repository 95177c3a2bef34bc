/*
 * Parses the rtkAddress string of each Preferences snapshot as a JSON object of string pairs and
 * forwards the map, which is empty on any failure.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义收集器，将String类型的Preference值转换为Map<String, String>
 * FlowCollector 是 Flow API 中的一个接口，用于接收 Flow 发射的数据。
 */
private class JsonMapPreferenceCollector(
    private val downstream: FlowCollector<Map<String, String>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // 获取JSON字符串或使用空字符串
        val jsonStr = value[PreferenceKeys.rtkAddress] ?: ""

        // 解析JSON
        val map = try {
            // The anonymous TypeToken subclass keeps the Map<String, String> type argument that
            // erasure would otherwise drop.
            val type = object : TypeToken<Map<String, String>>() {}.type
            // Empty input makes Gson return null, and the elvis maps that to an empty map.
            Gson().fromJson<Map<String, String>>(jsonStr, type) ?: emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }

        // 转发映射后的值
        downstream.emit(map)
    }
}
