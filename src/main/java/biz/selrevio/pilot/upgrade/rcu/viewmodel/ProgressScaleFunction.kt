package biz.selrevio.pilot.upgrade.rcu.viewmodel

/**
 * Scales a percentage to a fraction before passing it on.
 */
internal class ProgressScaleFunction(
    private val onProgress: (Float) -> Unit,
) : (Int) -> Unit {
    override fun invoke(percent: Int) {
        // Float division keeps the fraction: 45 becomes 0.45, not 0.
        onProgress(percent.div(100F))
    }
}
