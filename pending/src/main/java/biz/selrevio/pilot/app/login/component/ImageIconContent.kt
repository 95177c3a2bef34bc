/*
 * Draws one vector resource, given by its resource id, through bb_2.b with null second and third
 * arguments; the resource is loaded with loadVectorResource on every composition that is not
 * skipped.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import screens.loadVectorResource

class ImageIconContent(
    private val image: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // Skips only when the changed bits masked with 0xB equal 2 and the composer reports it is
        // skipping.
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            bb_2.b(
                loadVectorResource(image, composer),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
        }
    }
}
