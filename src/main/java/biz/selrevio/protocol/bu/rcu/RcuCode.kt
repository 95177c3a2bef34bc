package biz.selrevio.protocol.bu.rcu

/**
 * Written for the rebuild (missing from the first commit; LinkInfoStartMonitor is its only
 * reader): the RCU code a frame's common head carries: the frame's [ufType] and, in a
 * CAMEL_VERSION frame, the repeat (relay) mode [CamelMode].
 */
class RcuCode(
    val ufType: UFType?,
    val CamelMode: RepeatEnMode?,
) {
    /** The frame types the app tells apart; only CAMEL_VERSION is read. */
    enum class UFType { CAMEL_VERSION }
}

/** The head common to the RC frames: the [RcuCode] it carries. */
class HeadFrameCommon(val rcuCode: RcuCode?)

/** One RC frame as the link-info page reads it: its common head. */
class RcuCodeFrame(val headFrameCommon: HeadFrameCommon?)
