/*
 * Resolves the device type from the controller's device info and emits it to deviceTypeFlow. For
 * UNIRC7 and UNIRC10 only, it also starts RC channel collection and a UniRcChannelObserver.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.rcu.model.DeviceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeviceTypeLoader(private val viewModel: ChannelViewModel) : suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope)
    {
        // A missing controller, info or deviceType name stops the load silently, without emitting
        // a type.
        val controller = viewModel.rcuServiceController ?: return
        val info = controller.fetchDeviceInfo(false) ?: return
        val deviceTypeName = info.deviceType ?: return
        val type = DeviceType.getType(deviceTypeName)
        viewModel.deviceTypeFlow.emit(type)
        if (type == DeviceType.UNIRC7 || type == DeviceType.UNIRC10) {
            // Both coroutines run in viewModelScope rather than the given scope, so they live as
            // long as the view model.
            viewModel.viewModelScope.launch { viewModel.collectRcChannel() }
            viewModel.viewModelScope.launch(block = UniRcChannelObserver(viewModel))
        }
    }
}
