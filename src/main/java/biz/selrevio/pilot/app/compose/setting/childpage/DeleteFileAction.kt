/*
 * Deletes the file held in the state and then clears the state. The state must hold a file: the
 * cast throws on null before anything is cleared.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * 删除文件并清空MutableState的回调
 * 
 * 删除MutableState中存储的文件，然后将MutableState的值设为null
 */
class DeleteFileAction(
    private val deleteFile: MutableState<File?>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        (deleteFile.value as File).delete()
        // The state is cleared even if delete returned false.
        deleteFile.value = null
    }
}
