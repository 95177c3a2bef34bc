/*
 * Builds the USB-A port dropdown callback. It matches the index against USBaPortConnect ordinals
 * and applies the match in viewModelScope through SystemSettingUsbPortUpdater. Any index with no
 * matching ordinal, such as -1, falls back to USB_HUB.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingUsbPortUpdater
import biz.selrevio.protocol.bu.rcu.USBaPortConnect
import kotlinx.coroutines.launch

/**
 * USB a 口配置下拉选择回调
 */
fun usbPortSelectHandler(
    viewModel: SystemSettingViewModel,
): (Int) -> Unit = { index ->
    // 按序号查找, 找不到时默认为 USB_HUB
    val value = USBaPortConnect.entries.firstOrNull { it.ordinal == index }
        ?: USBaPortConnect.USB_HUB
    viewModel.viewModelScope.launch {
        // launch returns immediately, so the callback finishes before applyUsbPortConnect runs in
        // the coroutine.
        with(viewModel) {
            SystemSettingUsbPortUpdater(viewModel, value).applyUsbPortConnect()
        }
    }
}
