package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

/**
 * 热像高低增益温度校准回调：关闭弹窗
 * @param showThermalTempCaliDoingDialog 弹窗状态：是否显示
 * @return 回调
 */
fun DismissThermalCaliDialogAction(showThermalTempCaliDoingDialog: MutableState<Boolean>) = {
    showThermalTempCaliDoingDialog.value = false
}
