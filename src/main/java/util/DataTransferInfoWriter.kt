package util

import rcu.control.DataTransferInfo
import rcu.control.RcuProtocol

/**
 * Fills this packet as the data-transmission settings command (message type 16, command 21) with
 * [infos], as rcutil.setDataTransferInfos does (the form SetDataTransferDroneCoroutine calls).
 */
fun RcuProtocol.writeDataTransferInfos(infos: List<DataTransferInfo>) = rcutil.setDataTransferInfos(this, infos)
