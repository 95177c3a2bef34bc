/*
 * Captures a modifier, currentStep, allStep and the caller's changed flags, then replays them
 * through the Composer lambda, forcing the lowest flag bit on and ignoring p2.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.slf4j.helpers.g_2

class StepIndicatorContent(
    private val modifier: Modifier,
    private val currentStep: Int,
    private val allStep: Int,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Recomposes the step indicator with the captured arguments
        g_2.W(currentStep, allStep, updateChangedFlags(changed or 1), p1, modifier)
    }
}
