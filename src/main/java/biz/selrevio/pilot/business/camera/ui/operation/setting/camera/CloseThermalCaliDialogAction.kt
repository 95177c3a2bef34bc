package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

/**
 * 关闭 热成像温度参数校准 弹窗
 * @param showThermalTempCaliDoingDialog 弹窗状态：是否显示
 * @return 按钮事件
 */
fun CloseThermalCaliDialogAction(showThermalTempCaliDoingDialog: MutableState<Boolean>) = {
    showThermalTempCaliDoingDialog.value = false
}
