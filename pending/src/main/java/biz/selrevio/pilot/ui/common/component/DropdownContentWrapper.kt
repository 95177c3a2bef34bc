/*
 * Hands an h0_2 scope on to the captured content lambda, rebuilding the flags it passes.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.h0_2
import androidx.compose.runtime.Composer

/**
 * Passes the dropdown popup scope on to the captured content.
 */
class DropdownContentWrapper(
    private val content: Function3<h0_2, Composer, Int, Unit>,
    private val capturedParam: Int,
) : Function3<h0_2, Composer, Int, Unit> {
    override fun invoke(scope: h0_2, composer: Composer, flags: Int) {
        // If no bits under 0xE are set, it asks the composer whether scope changed and adds 4 if
        // so, else 2.
        val realFlags = if (flags and 0xE == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags
        if (realFlags and 0x5B == 18 && composer.skipping) { composer.skipToGroupEnd(); return }
        // For example, capturedParam 0x30000000 shifted right 24 and masked with 0x70 gives 0x30,
        // ORed with the scope bits of realFlags.
        content(scope, composer, realFlags and 0xE or (capturedParam shr 24 and 0x70))
    }
}
