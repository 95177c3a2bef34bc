/*
 * Recovers a failing preferences flow by emitting empty Preferences on IOException and rethrowing
 * every other error.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

    /**
     * 读取首选项失败处理
     * @param e IOException    读取首选项文件时遇到错误，发送空白首选项实例
     * 其它异常         转抛上去
     */
    suspend fun FlowCollector<Preferences>.ReadErrorFallbackE(e: Throwable) {
        // Downstream readers then see every key as unset and use their defaults.
        if( e is IOException ) emit(emptyPreferences()) else throw e
    }
