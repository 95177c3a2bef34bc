package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import app.ui.screens.SteppedSlider

/**
 * 滑块重组委托
 * 
 * @param modifier 修饰符
 * @param valueRange 值范围
 * @param steps 步数
 * @param stepSize 步长
 * @param currentStep 当前步骤
 * @param changed 变化标志
 * @param defaultFlags 默认标志
 */
class SliderContent(
    private val modifier: Modifier,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val stepSize: Float,
    private val currentStep: Int,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    
    /**
     * The incoming i is ignored. The flags come from changed, captured at construction with bit 0
     * forced on, and defaultFlags is passed as is.
     */
    override fun invoke(composer: Composer, i: Int) {
        SteppedSlider(
            modifier,
            valueRange,
            steps,
            stepSize,
            currentStep,
            composer,
            y_2.r(changed or 1),
            defaultFlags
        )
    }
}
