/*
 * Content of the constraint layout built in ButtonContent. It draws the label text and, only when
 * cacheIconShow is true, an icon whose modifier goes through q3_2.p with 20. Each composition
 * first calls scope.d(). It then reads a c0_2 remembered from scope.c() and takes two references
 * from it: the first for the text, the second for the icon. The icon's constraint block is
 * remembered and rebuilt only when the text reference changes.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.ue
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.d0_2
import androidx.constraintlayout.compose.q

/**
 * scope is the d0_2 instance that ButtonContent remembered, so references and constraint modifiers
 * here belong to that same layout.
 */
class TextWithIconContent(
    private val scope: d0_2,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val text: String,
    private val dirty: Int,
    private val cacheIconShow: Boolean
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xB) != 2 || !composer.skipping) {
            // Runs before the references are taken, on every composition that is not skipped.
            scope.d()
            val dp_SIZE = 20
            // Remembered references for the text and the optional icon
            composer.startReplaceableGroup(-492369756)
            var rememberedValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedValue === empty) {
                rememberedValue = scope.c()
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            val refs = rememberedValue as c0_2
            // The first call yields the text reference and the second the icon reference; swapping
            // them would swap which element each constraint block targets.
            val ref = refs.a.b()
            val ref2 = refs.a.b()
            val modifier = Modifier
            // Only the text and the flag (dirty shr 3) and 0xE vary between calls; for example,
            // dirty 0x30 gives 6. The text is positioned by ParentCenterConstraints against ref.
            el.b(
                text,
                d0_2.a(modifier, ref, ParentCenterConstraints),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                (dirty shr 3) and 0xE,
                0,
                131068
            )
            // This group wraps the conditional so the slot layout stays consistent whether the
            // icon is shown or not.
            composer.startReplaceableGroup(-983913324)
            if (cacheIconShow) {
                val iconModifier = q3_2.p(modifier, dp_SIZE)
                composer.startReplaceableGroup(1157296644)
                // ButtonTextConstraints is recreated only when ref differs from the previous
                // composition or the slot is empty, so the icon always links to the current text
                // reference.
                val v = composer.changed(ref)
                var rememberedValue3 = composer.rememberedValue()
                if (v || rememberedValue3 === empty) {
                    rememberedValue3 = ButtonTextConstraints(ref)
                    composer.updateRememberedValue(rememberedValue3)
                }
                composer.endReplaceableGroup()
                ue.b(d0_2.a(iconModifier, ref2, rememberedValue3 as (q) -> Unit), 0L, 0.0f, 0L, 0, composer, 0, 30)
            }
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
