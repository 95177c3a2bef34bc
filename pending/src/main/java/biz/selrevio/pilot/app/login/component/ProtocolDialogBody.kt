/*
 * Builds the body of a protocol dialog: ProtocolDialogBody passes z_2.c the value z_2.J(p1).b and
 * a ProtocolDialogCardContent holding the same onDismiss, dirty, title and protocolList. That
 * content emits its layout nodes by hand through the composer. An outer node holds a z_2.i call
 * for onDismiss, then a node with the title text, then, under scrollModifier, a node with one
 * child node per protocol. Every node is created by the same sequence of composer calls, so a
 * change to that sequence in one place has to be carried to the others.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import biz.selrevio.pilot.bu.common.intent.http.model.ServiceProtocol
import common.invalidApplier
import shared.setNodeValue

/**
 * Only dirty is read as bit flags later on; title and protocolList go to ProtocolDialogCardContent
 * unchanged.
 */
class ProtocolDialogBody(
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val title: String,
    private val protocolList: List<ServiceProtocol>?,
) : (p?, Int) -> Unit {
    override fun invoke(p1: p?, p2: Int) {
        if ((p2 and 0xb) == 2 && (p1 as w_2).H()) {
            p1.V()
            return
        }
        z_2.c(
            null,
            z_2.J(p1).b,
            null,
            null,
            null,
            kotlin.jvm.internal.k_2.s(p1, -1866175012, ProtocolDialogCardContent(onDismiss, dirty, title, protocolList)),
            p1,
            196608,
            29
        )
    }
}

class ProtocolDialogCardContent(
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val title: String,
    private val protocolList: List<ServiceProtocol>?,
) : (h0_2, p?, Int) -> Unit {
    override fun invoke(cardScope: h0_2, p1: p?, p2: Int) {
        // Mask 0x51 keeps bits 0, 4 and 6, and the test needs only bit 4 left: p2 = 16 or 48 can
        // skip, while p2 = 17 or 80 never does.
        if ((p2 and 0x51) == 16 && (p1 as w_2).H()) {
            p1.V()
            return
        }
        val modifier = androidx.compose.ui.p.b
        val padding = 16f
        val boxModifier = q3_2.u(
            q3_2.h(androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, padding, 0.0f, 0.0f, 13), 320f),
            300f
        )
        val composer = p1 as w_2

        // Outer box holding the dismiss button and the content column
        composer.b0(733328855)
        val boxPolicy = androidx.compose.foundation.layout.u_2.c(androidx.compose.ui.b_2.a, false, composer)
        composer.b0(-1323940314)
        // P is captured before e0 is called, so the comparison with Q() further down uses the
        // value from before this node starts.
        val boxHash = composer.P
        val boxLocals = composer.q()
        val constructor = androidx.compose.ui.node.s_2.b
        val boxContent = androidx.compose.ui.layout.w_2.m(boxModifier)
        // The applier type is tested once here and the result is reused for every node below,
        // including each loop pass. A mismatch calls invalidApplier() before the node is started.
        val hasExpectedApplier = composer.a is androidx.compose.runtime.e_2
        if (!hasExpectedApplier) {
            invalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(constructor)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        setNodeValue(composer, boxPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        setNodeValue(composer, boxLocals, setLocals)
        val setHash = androidx.compose.ui.node.s_2.i
        // Measure policy and locals are written on every pass, but the hash only when O is true or
        // Q() returns something other than boxHash.
        if (composer.O || composer.Q() != boxHash) {
            androidx.activity.b_2.u(boxHash, composer, boxHash, setHash)
        }
        androidx.activity.b_2.v(0, boxContent, l3_2(composer), composer, 2058660585)
        // Flags take bits 1 to 3 of dirty shr 6 plus 0x30000: dirty = 0x80 gives 2, so 0x30002 is
        // passed.
        z_2.i(
            onDismiss, null, false, null, null, ProtocolDialogSingletons.dismissButtonContent, composer,
            ((dirty shr 6) and 0xe) or 0x30000, 30
        )

        // Column with the title and the scrollable protocol list
        val columnModifier = q3_2.c(q3_2.f(androidx.compose.foundation.layout.a_2.t(modifier, padding), 1.0f), 1.0f)
        val columnAlignment = androidx.compose.ui.b_2.n
        composer.b0(-483455358)
        val verticalArrangement = androidx.compose.foundation.layout.m_2.c
        val columnPolicy = androidx.compose.foundation.layout.g0_2.a(verticalArrangement, columnAlignment, composer)
        composer.b0(-1323940314)
        val columnHash = composer.P
        val columnLocals = composer.q()
        val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        if (!hasExpectedApplier) {
            invalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(constructor)
        } else {
            composer.q0()
        }
        setNodeValue(composer, columnPolicy, setMeasurePolicy)
        setNodeValue(composer, columnLocals, setLocals)
        if (composer.O || composer.Q() != columnHash) {
            androidx.activity.b_2.u(columnHash, composer, columnHash, setHash)
        }
        androidx.activity.b_2.v(0, columnContent, l3_2(composer), composer, 2058660585)
        // The title flag keeps bits 1 to 3 of dirty and adds 0x30: dirty = 0x86 gives 6, and 6 or
        // 0x30 = 0x36.
        el.b(
            title, androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, 0.0f, 0.0f, 10f, 7), 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, z_2.L(composer).i, composer, (dirty and 0xe) or 0x30, 0,
            65532
        )

        // Only this third node gets scrollModifier; the protocol nodes after it use the bare
        // modifier.
        val scrollModifier = androidx.compose.foundation.s_2.w(modifier, androidx.compose.foundation.s_2.u(composer))
        composer.b0(-483455358)
        val itemAlignment = androidx.compose.ui.b_2.m
        val scrollPolicy = androidx.compose.foundation.layout.g0_2.a(verticalArrangement, itemAlignment, composer)
        composer.b0(-1323940314)
        val scrollHash = composer.P
        val scrollLocals = composer.q()
        val scrollContent = androidx.compose.ui.layout.w_2.m(scrollModifier)
        if (!hasExpectedApplier) {
            invalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(constructor)
        } else {
            composer.q0()
        }
        setNodeValue(composer, scrollPolicy, setMeasurePolicy)
        setNodeValue(composer, scrollLocals, setLocals)
        if (composer.O || composer.Q() != scrollHash) {
            androidx.activity.b_2.u(scrollHash, composer, scrollHash, setHash)
        }
        androidx.activity.b_2.v(0, scrollContent, l3_2(composer), composer, 2058660585)
        // This group opens whether or not protocolList is null, so a null list and an empty list
        // both leave it with no entries.
        composer.b0(778589418)
        if (protocolList != null) {
            // Each protocol gets its own node, built with the same sequence as above, using
            // itemAlignment and the bare modifier.
            for (protocol in protocolList) {
                composer.b0(-483455358)
                val protocolPolicy = androidx.compose.foundation.layout.g0_2.a(
                    androidx.compose.foundation.layout.m_2.c, itemAlignment, composer
                )
                composer.b0(-1323940314)
                val protocolHash = composer.P
                val protocolLocals = composer.q()
                val protocolConstructor = androidx.compose.ui.node.s_2.b
                val protocolContent = androidx.compose.ui.layout.w_2.m(modifier)
                if (!hasExpectedApplier) {
                    invalidApplier()
                }
                composer.e0()
                if (composer.O) {
                    composer.p(protocolConstructor)
                } else {
                    composer.q0()
                }
                setNodeValue(composer, protocolPolicy, androidx.compose.ui.node.s_2.f)
                setNodeValue(composer, protocolLocals, androidx.compose.ui.node.s_2.e)
                val protocolSetHash = androidx.compose.ui.node.s_2.i
                if (composer.O || composer.Q() != protocolHash) {
                    androidx.activity.b_2.u(protocolHash, composer, protocolHash, protocolSetHash)
                }
                androidx.activity.b_2.v(0, protocolContent, l3_2(composer), composer, 2058660585)
                val seq = protocol.seq
                // b0 comes before the null test and u(false) after it, so the calls around each
                // optional field are the same whether it is null or not. A null seq drops the
                // heading even when title is set.
                composer.b0(-2029515594)
                if (seq != null) {
                    val textStyle = z_2.L(composer).k
                    // The heading joins seq and title with the 、 character: seq 1 and title Terms
                    // give 1、Terms.
                    el.b(
                        "$seq、${protocol.title}",
                        q3_2.f(androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, 0.0f, 0.0f, 2f, 7), 1.0f),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0,
                        65532
                    )
                }
                composer.u(false)
                val content = protocol.content
                composer.b0(-2029515076)
                if (content != null) {
                    val textStyle = z_2.L(composer).k
                    el.b(
                        content,
                        q3_2.f(androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, 0.0f, 0.0f, 2f, 7), 1.0f),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0,
                        65532
                    )
                }
                composer.u(false)
                val protocolItemList = protocol.protocolItemList
                composer.b0(-2029514572)
                if (protocolItemList != null) {
                    // Each item becomes one line of seq, a dot and content: seq 2 and content Fees
                    // give 2.Fees. textStyle is read again for every item.
                    for (item in protocolItemList) {
                        val textStyle = z_2.L(composer).k
                        el.b(
                            "${item.seq}.${item.content}",
                            q3_2.f(androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, 0.0f, 0.0f, 2f, 7), 1.0f),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48,
                            0, 65532
                        )
                    }
                }
                composer.u(false)
                // The a_2.d call with q3_2.h(modifier, 8f) follows every protocol, the last one
                // included.
                androidx.compose.foundation.layout.a_2.d(q3_2.h(modifier, 8f), composer)
                // Each pass ends with these four u calls after opening with two b0 calls, e0 and
                // b_2.v; when editing the item, keep both ends in step.
                composer.u(false)
                composer.u(true)
                composer.u(false)
                composer.u(false)
            }
        }
        // There is one b_2.z call here for each of the three b_2.v calls made outside the loop,
        // followed by one u(false). Adding or removing a node above means changing this tail as
        // well.
        androidx.activity.b_2.z(composer, false, false, true, false)
        androidx.activity.b_2.z(composer, false, false, true, false)
        androidx.activity.b_2.z(composer, false, false, true, false)
        composer.u(false)
    }
}
