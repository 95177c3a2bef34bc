/*
 * Lays out the write progress dialog body: a fixed-size white panel with a progress bar showing
 * the captured writeProgress and a Cancel button that forwards to onCancel. Progress and callback
 * are fixed per instance, so a changed progress needs a new instance, and both are wrapped in
 * remembered lambda objects so recomposition with equal values reuses the same instances.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * 写参数弹窗内容
 *
 * @property writeProgress 写参数进度
 * @property dirty 重组变更标记
 * @property onCancel 取消写参数
 * @constructor 创建写参数弹窗实体
 */
class WriteProgressDialogContent(
    private val writeProgress: Float,
    private val dirty: Int,
    private val onCancel: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Fixed 400x200 dp white panel with its children stacked and centred.
        Column(
            modifier = Modifier
                .size(400.dp, 200.dp)
                .background(color = Color.White, shape = RectangleShape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Keyed on writeProgress: e.g. 0.4 then 0.4 reuses the provider, while 0.4 then 0.6
            // builds a new one.
            LinearProgressIndicator(
                progress = remember(writeProgress) { WriteProgressProvider(writeProgress) },
                modifier = Modifier.height(15.dp),
                color = MaterialTheme.colorScheme.primary,
                trackColor = Color.Gray,
                strokeCap = StrokeCap.Butt
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Keyed on onCancel, so the Button keeps the same click wrapper while the callback is
            // unchanged.
            Button(
                onClick = remember(onCancel) { CancelAction(onCancel) },
                modifier = Modifier.widthIn(min = 100.dp),
                content = CancelButtonContent
            )
        }
    }
}
