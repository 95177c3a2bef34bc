/*
 * Captures a progress value, an indeterminate flag and two integers. Invoking it calls
 * DownloadProgress, setting the lowest bit of changed but passing default as captured.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ProgressIndicatorLambda(
    private val progress: Float,
    private val isIndeterminate: Boolean,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, force: Int) {
        DownloadProgress(progress, isIndeterminate, composer, updateChangedFlags(changed or 1), default)
    }
}
