/*
 * Accepts a terrain report only when it names exactly the spot given by the vehicle's last global
 * position, and then publishes its height and grid spacing to the viewModel. Terrain requests pass
 * the null check and are otherwise ignored.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.divpundir.mavlink.definitions.common.TerrainReport;
import com.divpundir.mavlink.definitions.common.TerrainRequest;

import com.divpundir.mavlink.definitions.common.GlobalPositionInt;

import kotlin.jvm.internal.Intrinsics;

/**
 * 地形监听器
 * 实现 TerrainListener 接口，监听飞行器下方地形信息
 * 接收地形报告并更新地形高度和地形间距状态
 * 仅处理与当前位置匹配的地形报告
 */
public final class TerrainListener implements mavlink.listeners.TerrainListener {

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
        Intrinsics.checkNotNullParameter(terrainRequest, "terrainRequest");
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
        Intrinsics.checkNotNullParameter(terrainReport, "terrainReport");
        FlyControlViewModel flyControlViewModel = this.viewModel;
        GlobalPositionInt globalPositionMessage = (GlobalPositionInt) flyControlViewModel.globalPositionState.getValue();
        // Latitude and longitude are compared as raw integers with ==, so a report one unit off in
        // either is dropped, and every report is dropped while no global position has arrived.
        if (globalPositionMessage != null && terrainReport.getLat() == globalPositionMessage.getLat()) {
            GlobalPositionInt globalPositionMessage2 = (GlobalPositionInt) flyControlViewModel.globalPositionState.getValue();
            if (globalPositionMessage2 != null && terrainReport.getLon() == globalPositionMessage2.getLon()) {
                // Height is written before spacing, so an observer can briefly see the new height
                // together with the old spacing.
                MutableStateFlow stateValue = flyControlViewModel.terrainHeightState;
                while (true) {
                    Object value = stateValue.getValue();
                    if (stateValue.compareAndSet(value, Float.valueOf(terrainReport.getTerrainHeight()))) {
                        break;
                    }
                }
                MutableStateFlow stateValue2 = flyControlViewModel.terrainSpacingState;
                while (true) {
                    Object value2 = stateValue2.getValue();
                    // Spacing is masked to its low 16 bits and read as unsigned, so a raw value
                    // that reads as -1 becomes 65535.0.
                    if (stateValue2.compareAndSet(value2, Float.valueOf(terrainReport.getSpacing() & 0xffff))) {
                        return;
                    }
                }
            }
        }
    }
}
