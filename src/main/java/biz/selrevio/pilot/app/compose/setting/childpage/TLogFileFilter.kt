/*
 * File filter for loadTLogFiles. It keeps regular files whose extension is exactly "tlog"
 * (case-sensitive) and drops the file at tLogPath.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.State
import java.io.File

internal class TLogFileFilter(private val tLogPath: State<String>) : Function1<File, Boolean> {
    override fun invoke(p1: File): Boolean {
        // tLogPath.value is read on every call, so the excluded file follows the current state
        // value.
        return p1.isFile && "tlog" == p1.extension && p1.absolutePath != tLogPath.value
    }
}
