/*
 * Wraps DeviceSelectCard as a (Composer, Int) function so the card can be invoked again with the
 * same captured modifier, title, value, open state, device map, popup width and both callbacks.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import connection.GnssConnectionType
import kotlin.jvm.internal.Lambda
import screens.DeviceSelectCard

/**
 * 通信方式
 * @param connectDevices 可以连接的通道类型和设备
 * @param width popup弹窗的宽度
 * @param onSelectDevices 刷新设备
 * @param onDeviceClick 设置设备
 */
class ConnectionSelectorWrapper(
    private val modifier: Modifier,
    private val title: String,
    private val value: String,
    private val isOpen: Boolean,
    private val connectDevices: Map<GnssConnectionType, Map<Int, String>?>,
    private val width: Float,
    private val onSelectDevices: () -> Unit,
    private val onDeviceClick: (GnssConnectionType, Int?) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Arguments go through in the captured order; p2 is not used, changed is passed with its
     * lowest bit forced on (4 becomes 5, 5 stays 5), and defaultFlags is forwarded unchanged.
     */
    override fun invoke(composer: Composer, p2: Int) {
        DeviceSelectCard(
            modifier,
            title,
            value,
            isOpen,
            connectDevices,
            width,
            onSelectDevices,
            onDeviceClick,
            composer,
            androidx.compose.runtime.y_2.r(changed or 1),
            defaultFlags
        )
    }
}
