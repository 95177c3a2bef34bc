package biz.selrevio.pilot.preferences

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/**
 * 异常处理器：如果发生IO异常，返回空Preference
 * 遇到 IOException 时，使用 emptyPreferences() 发出一个空的 Preferences 对象。
 * 当发生非 IOException 异常时，重新抛出异常
 */
private class IoErrorRecoveryFunction :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(flc: FlowCollector<Preferences>, t: Throwable) {
        // An IOException becomes empty preferences, so every key reads as absent and collectors
        // use their defaults; other throwables propagate.
        when (t) {
            // 当发生 IOException 时，执行以下代码块
            is IOException -> flc.emit(emptyPreferences())
            // 当发生非 IOException 异常时，直接抛出异常
            else -> throw t
        }
    }
}
