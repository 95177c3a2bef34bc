/*
 * Holds the settings of a rounded progress bar and replays them into g_2.H as a (Composer, Int)
 * lambda.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.slf4j.helpers.g_2

/**
 * 圆角进度条组件
 * 
 * 自定义圆角进度条，支持不确定模式和确定模式。
 */
class RoundedProgressBarContent(
    private val modifier: Modifier,
    private val cornerRadius: Float,
    private val backgroundColor: Long,
    private val progressColor: Long,
    private val progress: Float,
    private val isIndeterminate: Boolean,
    private val changed: Int,
    private val defaultMask: Int
) : (Composer, Int) -> Unit{
    override fun invoke(
        composer: Composer,
        unused: Int
    ) {
        // The invoke's own Int argument is ignored. The captured changed value, ORed with 1 and
        // passed through updateChangedFlags, is used instead, and defaultMask passes through
        // unchanged.
        g_2.H(
            modifier, cornerRadius, backgroundColor, progressColor, progress, isIndeterminate, composer, updateChangedFlags(changed or 1), defaultMask
        )
    }
}
