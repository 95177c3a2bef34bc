/*
 * Handler for a failed Preferences flow: an IOException is replaced by one empty Preferences
 * snapshot so readers fall back to key defaults, while any other Throwable propagates.
 */
package biz.selrevio.pilot.preferences

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/**
 * 如果发生异常且异常类型为IOException，则发送一个空的Preferences实例；
 * 如果发生异常但异常类型不是IOException，则将异常重新抛出。
 *
 */
private class EmptyPreferencesFallbackFunction :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        when (cause) {
            // 当发生IOException类型的异常时，执行以下操作：
            is IOException -> {
                // 发送一个空的Preferences实例到流中
                collector.emit(emptyPreferences())
            }
            // 当发生其他类型的异常时，重新抛出异常：
            else -> {
                // Rethrowing keeps cancellation and other non-IO errors from being turned into
                // empty data.
                throw cause
            }
        }
    }
}
