package testutil

import biz.selrevio.client.camera.manufacturer.siyi.StreamControlClient
import biz.selrevio.pilot.camera.model.CameraConnRepository
import kotlinx.coroutines.cancel

/** Test helper: releases the control client of each camera connection the repository made and ends their scopes and its own. */
fun CameraConnRepository.releaseConnections() {
    for (connection in connections.value.values) {
        (connection.controller?.client as StreamControlClient?)?.release()
        connection.scope.cancel()
    }
    scope.cancel()
}
