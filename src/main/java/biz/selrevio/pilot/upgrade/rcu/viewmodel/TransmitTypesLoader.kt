/*
 * Queries the controller's info and uses it to rebuild the transmit view model's options: the
 * selected version, the device type, the list of data transfer types, the baud rates and the
 * device name. The transfer list depends on the device type, on isModel00BE and, for UNIRC7, on a
 * value read from selectedItemState. Afterwards four jobs for status, signal, config and link are
 * launched in viewModelScope whether or not the query returned info. load returns without waiting
 * for those jobs.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.screens.isModel00BE
import biz.selrevio.pilot.bu.rcu.model.DeviceType
import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.ConnectType
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TransmitTypesLoader(
    private val model: TransmitViewModel,
) {
    /**
     *  查询发射端数据传输方式
     */
    suspend fun load() {
        val controller = model.rcuServiceController
        // A null controller or a null reply leaves every flow below untouched; only the job
        // launches at the end still happen.
        val info = controller?.queryInfoCoroutine(false)

        if (info != null) {
            info.rcuVer?.let { rcuVer -> model.selectedItemFlow.update { parseRcuVersion(rcuVer) } }
        }

        val deviceType = info?.deviceType
        if (deviceType != null) {
            val type = DeviceType.getType(deviceType)
            model.deviceTypeFlow.emit(type)
            val resources = model.context.resources
            val isUnirc7 = type == DeviceType.UNIRC7
            val isUnirc10 = type == DeviceType.UNIRC10
            // Entries are appended to the current contents of sourceFlow, not to an empty list.
            val list = model.sourceFlow.value.toMutableList()

            // 4. 根据条件添加数据传输方式
            if (!isUnirc7 && !isUnirc10) {
                val data = resources.getString(R.string.rcu_data_transmit_type_usb_com)
                list.add(
                    DataTransfer(data, ConnectType.USB_SERIAL),
                )
            }

            // 5. 添加通用传输方式[蓝牙]
            if (!isModel00BE()) {
                val data = resources.getString(R.string.rcu_data_transmit_type_bt)
                list.add(
                    DataTransfer(data, ConnectType.BLUETOOTH),
                )
            }
            // 5. 根据条件添加数据传输方式
            if (type == DeviceType.MK32) {
                val data = resources.getString(R.string.rcu_data_transmit_type_type_c)
                list.add(
                    DataTransfer(data, ConnectType.USB_TYPE_C),
                )
            } else {
                val data = resources.getString(R.string.rcu_data_transmit_type_upgrade)
                list.add(
                    DataTransfer(data, ConnectType.USB_TYPE_C),
                )
            }

            // 不是UNIRC10时添加串口传输方式
            if (!isUnirc10 && !isModel00BE()) {
                val data = resources.getString(R.string.rcu_data_transmit_type_uart)
                list.add(
                    DataTransfer(data, ConnectType.UART),
                )
            }
            // UDP is added for every device type.
            val data = resources.getString(R.string.rcu_data_transmit_type_udp)
            list.add(
                DataTransfer(data, ConnectType.UDP),
            )

            // 6. 如果是UNIRC10，添加串口1、辅助串口
            if (isUnirc10) {
                list.add(
                    DataTransfer("UART1", ConnectType.UART),
                )
                list.add(
                    DataTransfer("UART2", ConnectType.ASSISTANT_UART),
                )
            }

            // 7. 根据版本或类型添加关闭选项
            if (isUnirc7) {
                if (model.selectedItemState.value != null && model.selectedItemState.value!! > 207) {
                    val data = resources.getString(R.string.rcu_data_transmit_type_close)
                    list.add(
                        DataTransfer(data, ConnectType.CLOSE),
                    )
                }
            } else if (isUnirc10) {
                val data = resources.getString(R.string.rcu_data_transmit_type_close)
                list.add(
                    DataTransfer(data, ConnectType.CLOSE),
                )
            }

            model.sourceFlow.update { list }

            // 8. 添加波特率数据列表
            val context = model.context
            // 9600, 57600 and 115200 are always offered. 230400 is offered only for UNIRC7 with
            // selectedItemState above 209, so 208 gets the close option but not 230400, while 210
            // gets both.
            val items =
                mutableListOf<BaudRateData>().apply {
                    // 基础波特率，所有RCU都有
                    add(BaudRateData(context.getString(R.string.rcu_transmit_baud_9600), BaudRate.BAUD_9600))
                    add(BaudRateData(context.getString(R.string.rcu_transmit_baud_57600), BaudRate.BAUD_57600))
                    add(
                        BaudRateData(
                            context.getString(R.string.rcu_transmit_baud_115200),
                            BaudRate.BAUD_115200,
                        ),
                    )

                    // 根据版本添加额外波特率

                    if (isUnirc7 && model.selectedItemState.value != null && model.selectedItemState.value!! > 209) {
                        add(
                            BaudRateData(
                                context.getString(R.string.rcu_transmit_baud_230400),
                                BaudRate.BAUD_230400,
                            ),
                        )
                    }
                }
            model.itemsFlow.update { items }
        }

        // 更新设备名称
        if (info != null) {
            info.deviceName?.let { model.textFlow.emit(it) }
        }

        // These jobs are launched even when the controller or the info was null, and each one runs
        // in its own coroutine.
        model.run {
            viewModelScope.launch { TransmitStatusJob(model).run() }
            viewModelScope.launch { TransmitSignalJob(model).run() }
            viewModelScope.launch { TransmitConfigJob(model).run() }
            viewModelScope.launch { TransmitLinkJob(model).run() }
        }
    }
}
