/*
 * Clears the pending file by setting the state to null, without deleting anything on disk.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * 清空待删除文件的回调
 * 
 * 将deleteFile MutableState的值设为null
 */
class ClearFileAction(
    private val deleteFile: MutableState<File?>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        deleteFile.value = null
    }
}
