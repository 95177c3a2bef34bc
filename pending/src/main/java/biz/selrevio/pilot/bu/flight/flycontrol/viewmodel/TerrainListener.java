package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import kotlinx.coroutines.flow.u2_2;

import mavlink.TerrainReport;
import mavlink.TerrainRequest;

import position.GlobalPositionMessage;

import runtime.Checks;

/**
 * 地形监听器
 * 实现 TerrainListener 接口，监听飞行器下方地形信息
 * 接收地形报告并更新地形高度和地形间距状态
 * 仅处理与当前位置匹配的地形报告
 */
public final class TerrainListener implements listeners.TerrainListener {

    public final FlyControlViewModel viewModel;

    public TerrainListener(FlyControlViewModel flyControlViewModel) {
        this.viewModel = flyControlViewModel;
    }

    /**
     * 处理地形请求回调（当前未实现具体逻辑）
     *
     * @param terrainRequest 地形请求数据
     */
    @Override
    public final void onTerrainRequest(TerrainRequest terrainRequest) {
        Checks.checkParameterNotNull(terrainRequest, "terrainRequest");
    }

    /**
     * 处理地形报告回调
     * 验证地形报告的纬度和经度是否与当前位置匹配
     * 如果匹配，更新地形高度和地形间距状态
     *
     * @param terrainReport 地形报告数据
     */
    @Override
    public final void onTerrainReport(TerrainReport terrainReport) {
        Checks.checkParameterNotNull(terrainReport, "terrainReport");
        FlyControlViewModel flyControlViewModel = this.viewModel;
        GlobalPositionMessage globalPositionMessage = (GlobalPositionMessage) flyControlViewModel.globalPositionState.getValue();
        // A report is used only when both lat and lon exactly equal the latest global position.
        // With no position yet, or for any other point, the report is dropped and both states stay
        // unchanged.
        if (globalPositionMessage != null && terrainReport.lat == globalPositionMessage.lat) {
            GlobalPositionMessage globalPositionMessage2 = (GlobalPositionMessage) flyControlViewModel.globalPositionState.getValue();
            if (globalPositionMessage2 != null && terrainReport.lon == globalPositionMessage2.lon) {
                // Height is written first, then spacing, both taken from the same report.
                u2_2 stateValue = flyControlViewModel.terrainHeightState;
                while (true) {
                    Object value = stateValue.getValue();
                    if (stateValue.j(value, Float.valueOf(terrainReport.terrainHeight))) {
                        break;
                    }
                }
                u2_2 stateValue2 = flyControlViewModel.terrainSpacingState;
                while (true) {
                    Object value2 = stateValue2.getValue();
                    if (stateValue2.j(value2, Float.valueOf(terrainReport.terrainSpacing))) {
                        return;
                    }
                }
            }
        }
    }
}
