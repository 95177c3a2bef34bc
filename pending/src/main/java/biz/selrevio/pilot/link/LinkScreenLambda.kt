/*
 * Holds a LinkViewModel and two flag words, and runs LinkScreen again with them each time the
 * composer invokes it.
 */
package biz.selrevio.pilot.link

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.bu.link.viewmodel.LinkViewModel
import kotlin.jvm.internal.Lambda

class LinkScreenLambda(
    private val `$viewModel`: LinkViewModel,
    private val `$changed`: Int,
    private val `$changedDefault`: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, flags: Int) {
    // Only changed gets its lowest bit set, changedDefault passes through as it is, and the
    // incoming flags are ignored.
    LinkScreen(
      viewModel = `$viewModel`,
      composer = composer,
      changed = updateChangedFlags(`$changed` or 1),
      changedDefault = `$changedDefault`,
    )
  }
}
