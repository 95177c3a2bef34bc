/*
 * Asks the user view model to load one protocol type. Results go to a ServiceListUpdater wrapping
 * the given state, and errors go to a ConnectErrorToast built from the context.
 */
package biz.selrevio.pilot.app.login

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.ProtocolType
import biz.selrevio.pilot.app.login.viewmodel.loadProtocol

/**
 * 通过 userViewModel 加载指定类型的协议，
 * 结果交给 ServiceListUpdater 写入 serviceListState，错误交给 ConnectErrorToast 处理
 */
suspend fun LoginProtocolLoader(
    userViewModel: UserViewModel,
    protocolType: ProtocolType,
    serviceListState: MutableState<*>,
    context: Context
) {
    // loadProtocol is an extension on UserViewModel, and new callback objects are created on each
    // call rather than shared between loads.
    userViewModel.loadProtocol(
        protocolType = protocolType,
        onProtocolUpdated = ServiceListUpdater(serviceListState),
        onError = ConnectErrorToast(context)
    )
}
