/*
 * Returns a lambda that builds a new zeroed laser measurement flow on each call, so callers never
 * share one MutableStateFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 激光测距信息初始值工厂 → LaserMeasureInfoUIState(0.0f, 0.0, 0.0, 0, 0)
 */
private fun createLaserMeasureInfoFlow(): MutableStateFlow<LaserMeasureInfoUIState> {
    return MutableStateFlow(LaserMeasureInfoUIState(0.0f, 0.0, 0.0, 0, 0))
}

fun InitialStateFlowFactory(): () -> MutableStateFlow<LaserMeasureInfoUIState> {
    return {
        createLaserMeasureInfoFlow()
    }
}
