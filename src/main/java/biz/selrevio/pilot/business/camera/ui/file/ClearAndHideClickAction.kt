package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 清除并隐藏操作的点击处理器
 *
 * 清除已选择的文件列表，并将文件列表显示状态设为隐藏。
 *
 * @return 无参无返回值的 lambda 函数
 */
fun clearAndHideClickAction(checkFilePathList: SnapshotStateList<String>, showFileList: MutableState<Boolean>) =
    {
        // 清除已选择的文件路径列表
        checkFilePathList.clear()

        // 将文件列表显示状态设为 false，返回到目录浏览模式
        showFileList.value = false
        Unit
    }
