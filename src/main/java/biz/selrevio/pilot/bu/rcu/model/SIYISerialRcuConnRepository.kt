/*
 * Keeps RCU device state in state flows fed by an RC service controller, which is created only on
 * legacy devices. During init such a device gets a controller and a connection listener, and each
 * connected report makes the listener call fetchDeviceInfo. That method queries device info and
 * unique info on IO coroutines and publishes each non-null reply. The frequency band is held
 * locally and changed only through updateFrequencyBand, while the LED status flows are mapped from
 * the controller's system LED reports.
 */
package biz.selrevio.pilot.bu.rcu.model

import android.content.Context
import app.log.Log2
import app.rcu.RcuServiceController
import app.ui.screens.isLegacyDevice
import biz.selrevio.protocol.bu.rcu.DeviceInfo
import biz.selrevio.protocol.bu.rcu.DeviceUniqueInfo
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import biz.selrevio.protocol.bu.rcu.RcSystemLedStatus
import biz.selrevio.protocol.bu.rcu.SkySystemLedStatus
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import link.config.ControllerHolder

/**
 * RCU
 */
class SIYISerialRcuConnRepository(context: Context) : RcuRepository {

    companion object {
        private const val TAG = "SerialRcuConnRepository"
    }

    private val context: Context = context

    private var connection: ControllerHolder? = null


    private var serviceController: RcuServiceController? = null
    override fun getRcuServiceController(): RcuServiceController? = serviceController
    override fun setRcuServiceController(rcuServiceController: RcuServiceController?) { serviceController = rcuServiceController }
    /**
     * Gives the controller of the held connection, or null when no connection is held.
     */
    override fun getRcuController() = connection?.controller

    /**
     * Starts at B24 and changes only through updateFrequencyBand; readers get a read-only view.
     */
    private val _frequencyBand = MutableStateFlow(ImageTransFrequencyBand.B24)
    override fun getFrequencyBand(): StateFlow<ImageTransFrequencyBand> = _frequencyBand.asStateFlow()
    // The two halves of the LED reports the RC service pushes (none without a service controller).
    override fun getSkySystemLedStatus(): Flow<SkySystemLedStatus?> =
        rcuServiceController?.systemLedStatus?.map { it?.skySystemLedStatus } ?: emptyFlow()
    override fun getRcSystemLedStatus(): Flow<RcSystemLedStatus?> =
        rcuServiceController?.systemLedStatus?.map { it?.rcSystemLedStatus } ?: emptyFlow()
    /**
     * Stays an empty DeviceInfo() until the first non-null query reply replaces it.
     */
    private val _deviceInfo = MutableStateFlow(DeviceInfo())
    val deviceInfo: StateFlow<DeviceInfo> = _deviceInfo.asStateFlow()
    /**
     * Seeded with the same RCU type value that fetchDeviceInfo later passes to the unique-info
     * query.
     */
    private var _rcuUniqueInfo =
        MutableStateFlow(DeviceUniqueInfo(CheckVerifyCodeResponseType.RCU.value))
    val rcuUniqueInfo: StateFlow<DeviceUniqueInfo> = _rcuUniqueInfo.asStateFlow()

    init {
        Log2.debug("init", "SerialRcuConnRepository")
        // 初始化串口连接 ，首先初始化串口，监听数据
        if (isLegacyDevice()) {
            this.rcuServiceController = RcuServiceController(context)
            rcuServiceController?.let { controller ->
                val listener: (Boolean) -> Unit = { connected ->
                    if (connected) {
                        fetchDeviceInfo()
                    }
                }
                val callbacks = controller.connectionCallbacks
                if (!callbacks.value.contains(listener)) {
                    callbacks.value.add(listener)
                }
            }
        } else {
            Log2.debug(
                "This device is a third-party product, does not create a Rcu connection",
                "SerialRcuConnRepository"
            )
        }
    }

    override fun updateFrequencyBand(band: ImageTransFrequencyBand) {
        _frequencyBand.value = band
    }

    // 获取设备信息
    private fun fetchDeviceInfo() {
        // Each query gets its own IO coroutine on a fresh scope, so the two run independently of
        // each other; the elvis return ends the coroutine when no service controller is set.
        CoroutineScope(Dispatchers.IO).launch {
            rcuServiceController?.let {
                val deviceInfo =
                    it.queryDeviceInfo(false)
                // A null reply leaves the previously published value in place.
                if (deviceInfo != null) {
                    _deviceInfo.value = deviceInfo
                }
            } ?: return@launch
        }

        CoroutineScope(Dispatchers.IO).launch {
            rcuServiceController?.let {
                val deviceUniqueInfo =
                    it.queryDeviceUniqueInfo(CheckVerifyCodeResponseType.RCU.value)
                if (deviceUniqueInfo != null) {
                    _rcuUniqueInfo.value = deviceUniqueInfo
                }
            } ?: return@launch
        }
    }
}
