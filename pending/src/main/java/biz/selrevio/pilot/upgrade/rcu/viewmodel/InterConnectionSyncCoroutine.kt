/*
 * Reads the multi-interconnection record from the RCU service controller and publishes it. From
 * that record it derives the relay flag, the selected key and the list of labelled interconnection
 * options. The option list has five entries when e is MULTI_REPLAY_REPEAT and three for any other
 * non-null e. A null e leaves the options unchanged.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.InterconnectionMode
import biz.selrevio.protocol.bu.rcu.MultiInterconnection
import biz.selrevio.protocol.bu.rcu.MultiSupportFunctionType
import biz.selrevio.protocol.bu.rcu.PlaneMode
import biz.selrevio.protocol.bu.rcu.RepeatEnMode
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.update
import utils.stateListOf

/**
 * 挂起函数，执行实际的连接状态同步操作
 */
suspend fun syncInterConnection(model: InterConnectionViewModel) {
    // With no controller, the function returns early and every state keeps its previous value.
    val rcuServiceController = model.rcuServiceController ?: return
    // A null query result also returns early before anything is emitted, so the states are not
    // partially updated.
    val record = rcuServiceController.queryMultiInterconnection() ?: return
    // The record is emitted first. The relay and selected-key updates below read c and d back
    // through interconnectionState.value, not from record.
    model.interconnectionState.emit(record)

    // 刷新中继状态
    model.interconnectionState.value.c?.let { c ->
        model.relayEnabledState.update { c == RepeatEnMode.OPEN }
    }

    // selectedKeyState takes d even when it is null. The relay flag above differs: it changes only
    // for a non-null c.
    model.selectedKeyState.update {
        model.interconnectionState.value.d
    }

    // Each option pairs a localized label with the MultiInterconnection to apply. OFF is always
    // paired with PlaneMode.MAIN, and the other modes appear once with MAIN and once with VICE.
    record.e?.let {
        val homeNames =
            if (it == MultiSupportFunctionType.MULTI_REPLAY_REPEAT) stateListOf(
                (model.context.getString(R.string.rcu_inter_conn_off) to MultiInterconnection(
                    InterconnectionMode.OFF, PlaneMode.MAIN
                )),
                (
                    model.context.getString(R.string.rcu_inter_conn_relay_main) to
                        MultiInterconnection(
                            InterconnectionMode.RC_RELAY, PlaneMode.MAIN
                        )
                    ),
                (
                    model.context.getString(R.string.rcu_inter_conn_relay_vice) to
                        MultiInterconnection(
                            InterconnectionMode.RC_RELAY, PlaneMode.VICE
                        )
                    ),
                (
                    model.context.getString(R.string.rcu_inter_conn_double_control_main) to
                        MultiInterconnection(
                            InterconnectionMode.MULTI_CONTROL, PlaneMode.MAIN
                        )
                    ),
                (
                    model.context.getString(R.string.rcu_inter_conn_double_control_vice) to
                        MultiInterconnection(
                            InterconnectionMode.MULTI_CONTROL, PlaneMode.VICE
                        )
                    ),
            ) else {
                // Without MULTI_REPLAY_REPEAT, both RC_RELAY entries are dropped. Only OFF and the
                // two MULTI_CONTROL entries remain, three options instead of five.
                stateListOf(
                    (model.context.getString(R.string.rcu_inter_conn_off) to
                        MultiInterconnection(
                            InterconnectionMode.OFF, PlaneMode.MAIN
                        )),
                    (
                        model.context.getString(R.string.rcu_inter_conn_double_control_main) to
                            MultiInterconnection(
                                InterconnectionMode.MULTI_CONTROL, PlaneMode.MAIN
                            )
                        ),
                    (
                        model.context.getString(R.string.rcu_inter_conn_double_control_vice) to
                            MultiInterconnection(
                                InterconnectionMode.MULTI_CONTROL, PlaneMode.VICE
                            )
                        )
                )
            }
        // The freshly built list replaces the previous options as a whole rather than being merged
        // into them.
        model.optionsState.update { homeNames }
    }
}
