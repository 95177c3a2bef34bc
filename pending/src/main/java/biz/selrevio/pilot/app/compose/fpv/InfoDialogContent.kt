/*
 * Composable lambda that renders TitleAndContent with a fixed title and body text, forwarding the
 * captured $changed flags with the lowest bit set.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.TitleAndContent

class InfoDialogContent(
    private val title: String,
    private val content: String,
    private val `$changed`: Int
) : (Composer, Int) -> Unit {
  override operator fun invoke(p0: Composer, p1: Int) {
    TitleAndContent(title = title, content = content, p0, updateChangedFlags(`$changed` or 0b1))
  }
}
