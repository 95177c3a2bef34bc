/*
 * Wraps ImuCheckCardContent in a card call from z_2. The card gets a modifier built from 0.6f and
 * 0.5f, with 16f applied through a_2.t, and a 16f corner shape from ShapeFactory. Title, dirty and
 * content go unchanged into the content lambda that k_2.s keys with 1909781273.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.k_2
import shapes.ShapeFactory

class ImuCheckCardWrapper(
    private val title: String,
    private val dirty: Int,
    private val content: String
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, flags: Any?) {
        invoke(composer as Composer, (flags as Number).toInt())
    }

    fun invoke(composer: Composer, flags: Int) {
        // If flags masked with 0xb equal 2 and H() is true, V() is called and no card is drawn.
        if ((flags and 0xb) == 2 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }
        val cardModifier = q3_2.c(q3_2.f(androidx.compose.ui.p.b, 0.6f), 0.5f)
        val spacing = 16f
        z_2.c(
            a_2.t(cardModifier, spacing),
            ShapeFactory.cornerShape(spacing),
            null,
            null,
            null,
            k_2.s(composer, 1909781273, ImuCheckCardContent(title, dirty, content)),
            composer,
            196614,
            28
        )
    }


}
