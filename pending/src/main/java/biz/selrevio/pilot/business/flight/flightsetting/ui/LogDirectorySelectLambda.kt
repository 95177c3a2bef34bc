/*
 * Handles the entry picked in the directory dialog. The dialog state is cleared first. A directory
 * then starts two coroutines in the view model scope, and both receive the same selectedItems
 * list. Any other entry only produces a short Toast.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ExportFlightLogsCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightLogViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SendFlightLogDownloadCoroutine
import com.reebot.unigcs.R
import java.io.File
import kotlinx.coroutines.launch

/**
 * 目录选择回调。
 *
 * 用户点选条目后：
 *  1. 关闭目录选择弹窗；
 *  2. 若点选的是文件夹，则在 ViewModel 作用域中依次启动两个协程：
 *     一个处理选中的日志，另一个以选中的日志和该目录路径为参数；
 *  3. 否则弹 Toast 提示重新选择目录。
 *
 * @property viewModel                飞控日志 ViewModel。
 * @property selectedItems            当前选中的日志。
 * @property context                  用于弹 Toast 提示。
 * @property showDirectorySelectDialog 目录选择弹窗显示状态。
 */
class LogDirectorySelectLambda(
    private val viewModel: FlightLogViewModel,
    private val selectedItems: SnapshotStateList<File>,
    private val context: Context,
    private val showDirectorySelectDialog: MutableState<Boolean>,
) : (File) -> Unit {

    override fun invoke(file: File) {
        // The dialog closes whatever was picked, so after a wrong choice the user must open it
        // again.
        showDirectorySelectDialog.value = false
        // File.isDirectory is also false for a path that does not exist, so a missing path and a
        // regular file both reach the Toast.
        if (file.isDirectory) {
            getViewModelScope(viewModel).launch(
                block = SendFlightLogDownloadCoroutine(viewModel, selectedItems, null),
            )
            // The two launches are independent. Nothing here makes the export wait for the first
            // coroutine, so they may run in either order.
            getViewModelScope(viewModel).launch(
                block = ExportFlightLogsCoroutine(selectedItems, viewModel, file.path, null),
            )
        } else {
            Toast.makeText(
                context,
                R.string.flight_sure_select_directory,
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
}
