/*
 * Fills tLogInfos with name and size pairs for the tlog files under the app's external "log/tlog"
 * directory.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.io.File
import kotlin.io.FileWalkDirection
import kotlin.io.walk

internal fun loadTLogFiles(context: Context, tLogInfos: MutableState<List<Pair<String, Long>>>, tLogPath: State<String>) {
    // The walk is recursive and works synchronously on the calling thread. For example, a.tlog of
    // 120 bytes, the file at tLogPath and notes.txt give [("a.tlog", 120)].
    tLogInfos.value = File(context.getExternalFilesDir("log"), "tlog").walk(FileWalkDirection.TOP_DOWN).filter(TLogFileFilter(tLogPath)).map { it.name to it.length() }.toList()
}
