/*
 * Handles a node-info reply for one frame's source node. It caches the info, fills version, CRC
 * and name into that node's ESC settings if an entry exists, then notifies every listener with all
 * settings. A null reply changes nothing.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc

import messages.UavCanFrameMeta
import messages.UavCanNodeInfoExt

class NodeInfoUpdater(
    private val escController: EscController,
    private val meta: UavCanFrameMeta
) : (UavCanNodeInfoExt?) -> Unit {

    override fun invoke(nodeInfo: UavCanNodeInfoExt?) {
        if (nodeInfo != null) {
            escController.cache[meta.srcNodeId] = nodeInfo
            escController.escSettings[meta.srcNodeId]?.let { node ->
                val nodeMeta = nodeInfo.uavcanNodeInfo
                // Masking with 0xFF reads the byte as unsigned, so a raw -1 becomes 255.
                val versionMajor = nodeMeta.swVersionMajor.toInt() and 0xFF
                val versionMinor = nodeMeta.swVersionMinor.toInt() and 0xFF
                node.softwareVersion = "${versionMajor}.${versionMinor}.${nodeMeta.swVcsCommit}"
                val hardVersionMajor = nodeMeta.hwVersionMajor.toInt() and 0xFF
                val hardVersionMinor = nodeMeta.hwVersionMinor.toInt() and 0xFF
                node.hardwareVersion = "${hardVersionMajor}.${hardVersionMinor}"
                node.softwareCrc = nodeInfo.softwareCrc
                node.deviceName = nodeMeta.name
            }
            // Listeners are notified even when no settings entry matched, and each one receives a
            // fresh list snapshot.
            escController.listeners.forEach { listener ->
                listener.updateEscList(escController.escSettings.values.toList())
            }
        }
    }
}
