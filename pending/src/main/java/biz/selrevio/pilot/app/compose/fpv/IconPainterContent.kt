/*
 * Composable lambda that centers a 22 dp icon in all the space it is given. It loads the painter
 * from a resource id and rotates it by a fixed angle. The icon takes the surrounding
 * LocalContentColor, so a parent such as a button decides its tint.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import screens.loadResourcePainter

class IconPainterContent(
    private val iconRes: Int,
    private val `$dirty`: Int,
    private val rotation: Float,
    private val contentDescription: String?
) : (Composer, Int) -> Unit {
  override operator fun invoke(composer: Composer, r: Int) {
    // Nothing changed: skip recomposition
    if ((r and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
      Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Companion.Center
      ) {
        Icon(
          painter = loadResourcePainter(resId = iconRes, composer),
          contentDescription = contentDescription,
          modifier = Modifier.size(22.dp).rotate(rotation),
          tint = LocalContentColor.current
        )
      }
    }
}
