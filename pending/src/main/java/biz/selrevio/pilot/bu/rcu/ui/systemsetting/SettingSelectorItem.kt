/*
 * Stores every argument of one SettingSelector call and replays it on invoke, ignoring the
 * changedFlags given at call time; default passes through unchanged.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

internal class SettingSelectorItem(
    private val title: String,
    private val tip: String,
    private val value: String?,
    private val array: Array<out String>,
    private val width: Float,
    private val enabled: Boolean,
    private val onBeforeExpend: () -> Unit,
    private val onClick: (Int) -> Unit,
    private val changed: Int,
    private val default: Int
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changedFlags: Int) {
        // The stored mask gets bit 1 before y_2.r; e.g. changed = 4 is passed as 5, and an odd
        // value stays the same.
        biz.selrevio.pilot.bu.rcu.ui.systemsetting.SettingSelector(
            title,
            tip,
            value,
            array,
            width,
            enabled,
            onBeforeExpend,
            onClick,
            composer,
            androidx.compose.runtime.y_2.r(changed or 1),
            default
        )
    }
}
