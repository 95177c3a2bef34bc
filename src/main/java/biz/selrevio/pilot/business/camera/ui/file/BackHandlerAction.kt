/*
 * Back action for the file screen that drops the current selection, then either closes the file
 * list or runs the outer back callback.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 返回处理：清空选择，文件列表显示时关闭列表，否则执行返回
 */
class BackHandlerAction(
    val checkFilePathList: SnapshotStateList<String>,
    val showFileList: androidx.compose.runtime.MutableState<Boolean>,
    val onBackClicked: Function0<Unit>) :
    Function0<Unit> {
    override fun invoke() {

        // Clearing first means both branches leave no paths selected.
        checkFilePathList.clear()
        if (showFileList.value) {
            showFileList.value = false
        } else {
            onBackClicked.invoke()
        }
    }
}
