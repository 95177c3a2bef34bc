package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlProtectViewModel
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo
import biz.selrevio.protocol.bu.rcu.ProtectType

/**
 * Reordering the enum behind info.type changes the protocol type sent, because the mapping uses
 * its ordinal.
 */
internal fun applyProtectSettingAction(
    viewModel: ControlProtectViewModel,
    info: OOCProtectInfo
): () -> Unit = {
    // The protocol value of a type is its position in the enum plus one.
    viewModel.setProtectInfo(info.channel, ProtectType.fromValue(info.type.ordinal + 1), info.value)
}
