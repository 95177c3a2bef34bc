package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.LinkInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Written for the rebuild (missing from the first commit): takes each link report the RCU
 * service pushes into the link-info page's state; an empty (null) report is skipped.
 */
class LinkInfoCollector(private val viewModel: LinkInfoViewModel) : FlowCollector<LinkInfo?> {
    override suspend fun emit(value: LinkInfo?) {
        if (value == null) return
        viewModel.linkInfoState.emit(value)
    }
}
