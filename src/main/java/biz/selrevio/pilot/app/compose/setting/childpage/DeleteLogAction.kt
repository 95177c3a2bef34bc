/*
 * Stores a log file in shared state as the deletion target; it does not remove any file itself.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import java.io.File

class DeleteLogAction(private val log: File, private val deleteFile: MutableState<File?>) : () -> Unit {
  override fun invoke() {
    deleteFile.value = log
  }
}
