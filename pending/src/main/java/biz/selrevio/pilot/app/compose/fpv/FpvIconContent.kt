/*
 * Singleton composable lambda that draws a 16 dp info icon tinted with the theme's onSurface
 * color. It takes no inputs beyond the composer and flags.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import screens.getInfoIcon

object FpvIconContent : (Composer, Int) -> Unit {
  override operator fun invoke(p0: Composer, p1: Int) {
    // Nothing changed: skip recomposition
    if ((p1 and 0xb) == 2 && p0.skipping) {
      // Jumping to the group end keeps the composer aligned with the content it recorded before.
      p0.skipToGroupEnd()
      return
    }
      Icon(
        imageVector = getInfoIcon(),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.onSurface
      )
  }
}
