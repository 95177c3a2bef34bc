/*
 * Passes the log file's absolute path to the click callback when invoked.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import java.io.File

class ViewTLogAction(private val onTLogClick: (String) -> Unit, private val log: File) : () -> Unit {
  override fun invoke() {
    onTLogClick(log.absolutePath)
  }
}
