package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import r7.b_2
import java.io.File

/**
 * 文件项重组委托
 * 
 * @param file 文件对象
 * @param isSelected 是否选中
 * @param onClick 点击回调
 * @param changed 变化标志
 */
class FileItemContent(
    private val file: File,
    private val isSelected: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    
    /**
     * The incoming i is ignored. The flags are changed with bit 0 forced on.
     */
    override fun invoke(composer: Composer, i: Int) {
        b_2.o0(
            file,
            isSelected,
            onClick,
            composer,
            y_2.r(changed or 1)
        )
    }
}
