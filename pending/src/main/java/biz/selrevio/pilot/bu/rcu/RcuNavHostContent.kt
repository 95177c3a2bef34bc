package biz.selrevio.pilot.bu.rcu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.slf4j.helpers.R

// Re-runs R with the captured change flags, marked as forced.
class RcuNavHostContent(
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming force argument is ignored; the low bit is always set on the captured flags
     * instead.
     */
    override operator fun invoke(composer: Composer, force: Int) {
        R(composer, updateChangedFlags(changed or 0b1))
    }
}
