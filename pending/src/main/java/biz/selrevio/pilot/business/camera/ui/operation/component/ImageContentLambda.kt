package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda

class ImageContentLambda(private val painter: Painter) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * Skips only when this flag test matches and the composer may skip. The image is drawn with a
     * null content description.
     */
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 11) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Image(
            this@ImageContentLambda.painter,
            null,
            null,
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            124
        )
    }
}
