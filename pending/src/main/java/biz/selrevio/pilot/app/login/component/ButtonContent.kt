/*
 * Lays out a full-width button body using the constraint types o0_2 and d0_2, with
 * TextWithIconContent as the child content. Three objects are remembered in fixed order: an o0_2,
 * a d0_2 and a MutableState<Boolean> starting at false. Each is created only when its slot still
 * holds Composer.Empty, and is reused on later compositions. f_2.n0 turns these three objects into
 * a pair: a measure policy and a callback. w_2.a then receives the modifier, the content lambda
 * and that measure policy.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.foundation.layout.o3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.y4
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.u0_2
import androidx.compose.ui.layout.w_2
import androidx.compose.ui.semantics.n_2
import androidx.constraintlayout.compose.d0_2
import androidx.constraintlayout.compose.o0_2
import androidx.work.impl.model.f_2
import kotlin.jvm.internal.k_2
import settings.AppSettingScreens

/**
 * text and cacheIconShow go unchanged to TextWithIconContent; dirty is also forwarded there, where
 * its shifted bits become the text call's flag.
 */
class ButtonContent(
    private val text: String,
    private val dirty: Int,
    private val cacheIconShow: Boolean
) : (o3_2, Composer, Int) -> Unit {

    override fun invoke(buttonScope: o3_2, composer: Composer, i: Int) {
        // Composes unless the changed bits masked with 0x51 equal 16 and the composer is skipping;
        // only in that case is the whole group skipped.
        if ((i and 0x51) != 16 || !composer.skipping) {
            val modifier = q3_2.f(Modifier, 1.0f)
            composer.startReplaceableGroup(-270267587)
            composer.startReplaceableGroup(-3687241)
            var rememberedValue = composer.rememberedValue()
            val empty = Composer.Empty
            // The identity check against Composer.Empty marks the first composition; storing the
            // new object keeps the same instance for every later pass.
            if (rememberedValue === empty) {
                rememberedValue = o0_2()
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            val measurer = rememberedValue as o0_2
            composer.startReplaceableGroup(-3687241)
            var rememberedValue2 = composer.rememberedValue()
            if (rememberedValue2 === empty) {
                rememberedValue2 = d0_2()
                composer.updateRememberedValue(rememberedValue2)
            }
            composer.endReplaceableGroup()
            val scope = rememberedValue2 as d0_2
            composer.startReplaceableGroup(-3687241)
            var rememberedValue3 = composer.rememberedValue()
            if (rememberedValue3 === empty) {
                rememberedValue3 = AppSettingScreens.mutableStateOf(false, y4.a)
                composer.updateRememberedValue(rememberedValue3)
            }
            composer.endReplaceableGroup()
            // The slot reads above are positional, so the three remembered values must stay in
            // this order or later compositions would read the wrong object.
            val measurePolicyPair = f_2.n0(scope, rememberedValue3 as MutableState<Boolean>, measurer, composer)
            val measurePolicy = measurePolicyPair.component1() as u0_2
            val onHelpersChanged = measurePolicyPair.component2() as () -> Unit
            // The semantics block and the layout share the same measurer instance. The content is
            // wrapped by k_2.s with TextWithIconContent, which gets 6 as its changed value and the
            // callback from the pair.
            w_2.a(
                n_2.b(modifier, false, MeasurerSemantics(measurer)),
                k_2.s(composer, -819894182, TextWithIconContent(scope, 6, onHelpersChanged, text, dirty, cacheIconShow)),
                measurePolicy,
                composer,
                48,
                0
            )
            // Closes the group opened before the remembered values, keeping start and end calls
            // balanced.
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
