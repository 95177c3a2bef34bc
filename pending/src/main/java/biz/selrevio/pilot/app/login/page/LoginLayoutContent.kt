/*
 * Draws the login layout inside a constraint layout scope. A text label is positioned with
 * ParentTopConstraint. While cacheIconShow holds true, a progress indicator is also drawn, and a
 * TextConstraint built from the label's reference positions it. The constraint scope object and
 * the TextConstraint block are both kept through the composer, so they are not rebuilt on every
 * call.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.x1
import com.reebot.unigcs.R

class LoginLayoutContent(
    private val scope: androidx.constraintlayout.compose.d0_2,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val cacheIconShow: x1<Boolean>
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changedValue: Int) {
        composer as androidx.compose.runtime.w_2
        // The body runs unless the masked flags equal 2 and H() is true. For example, changedValue
        // 2 gives 2 and 11 = 2, so H() decides. changedValue 0 gives 0, so the body always runs.
        // Otherwise only V() is called.
        if ((changedValue and 11) != 2 || !composer.H()) {
            scope.d()
            composer.b0(-492369756)
            var o: Any? = composer.Q()
            val Companion = androidx.compose.runtime.o_2.a
            // The value from Q() is compared by identity with the o_2.a marker. Only on a match is
            // a new object made with scope.c() and passed to n0, so later calls reuse the first
            // one.
            if (o === Companion) {
                o = scope.c()
                composer.n0(o)
            }
            composer.u(false)
            val constraintScope = (o as androidx.constraintlayout.compose.c0_2)
            // Both references come from the same scope. passwordRef anchors the text, and
            // retryPasswordRef anchors the indicator, whose block places it relative to
            // passwordRef.
            val passwordRef = constraintScope.a.b()
            val retryPasswordRef = constraintScope.a.b()

            val continueButtonText = androidx.work.impl.model.f_2.v0(R.string.start_login, composer)
            val continueButtonModifier = androidx.constraintlayout.compose.d0_2.a(
                androidx.compose.ui.p.b,
                passwordRef,
                ParentTopConstraint
            )
            androidx.compose.material3.el.b(
                continueButtonText, continueButtonModifier, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
            )

            composer.b0(-379621919)
            val isIconShowing = cacheIconShow.value
            // Progress indicator placed beside the login text while a request runs
            if (isIconShowing) {

                val loadingProgressModifier = androidx.compose.foundation.layout.q3_2.p(androidx.compose.ui.p.b, 20)
                val textConstraintHelper = passwordRef

                composer.b0(1157296644)
                val shouldRecomposeForConstraint =
                    composer.h(textConstraintHelper)
                var cachedConstraintBlock = composer.Q()

                // The block is rebuilt when h reports a change in the reference or when nothing is
                // stored yet. Otherwise the stored TextConstraint is reused.
                if (shouldRecomposeForConstraint || cachedConstraintBlock === androidx.compose.runtime.o_2.a) {
                    val newTextConstraintBlock = TextConstraint(textConstraintHelper)

                    composer.n0(newTextConstraintBlock)
                    cachedConstraintBlock = newTextConstraintBlock
                }
                composer.u(false)

                val updatedLoadingModifier = androidx.constraintlayout.compose.d0_2.a(
                    loadingProgressModifier,
                    retryPasswordRef,
                    cachedConstraintBlock as (androidx.constraintlayout.compose.q) -> Unit
                )
                val progressModifier = updatedLoadingModifier

                androidx.compose.material3.ue.b(progressModifier, 0L, 0.0f, 0L, 0, composer, 0, 30)
            }
            // This pairs with b0(-379621919) and runs on both paths of the if.
            composer.u(false)
        } else {
            composer.V()
        }
    }
}
