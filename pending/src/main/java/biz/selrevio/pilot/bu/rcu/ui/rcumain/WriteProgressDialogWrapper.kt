/*
 * Reruns WriteProgressDialog with the captured progress, callbacks and changed flags as a
 * (Composer, Int) block; the progress is fixed at construction, so showing a newer value needs a
 * new wrapper.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import composables.RcuComposables

/**
 * 写参数弹窗包装
 *
 * @property writeProgress 写参数进度
 * @property onCancel 取消写参数
 * @property onDismissRequest 弹窗关闭请求
 * @property changed 变动
 */
class WriteProgressDialogWrapper(
    private val writeProgress: Float,
    private val onCancel: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        RcuComposables.WriteProgressDialog(writeProgress, onCancel, onDismissRequest, composer, updateChangedFlags(changed or 1))
    }
}
