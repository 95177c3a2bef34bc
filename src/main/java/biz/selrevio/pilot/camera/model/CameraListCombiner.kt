/*
 * Returns the latest connection map and push-settings list as a pair, unchanged, and serves as the
 * transform for combine, so both values reach one downstream collector together.
 */
package biz.selrevio.pilot.camera.model

import biz.selrevio.camera.CameraConnection

class CameraListCombiner : suspend (Map<CameraName, CameraConnection>, List<CameraPusherSettingData>) -> Pair<Map<CameraName, CameraConnection>, List<CameraPusherSettingData>> {
    override suspend fun invoke(
        map: Map<CameraName, CameraConnection>,
        list: List<CameraPusherSettingData>
    ): Pair<Map<CameraName, CameraConnection>, List<CameraPusherSettingData>> {
        return Pair(map, list)
    }
}
