package biz.selrevio.protocol.gnss

import app.nmea.NmeaSentenceListener
import app.nmea.SentenceHolder
import biz.selrevio.pilot.gnss.viewmodel.GgaViewModelListener
import payload.Payload

/**
 * Written for the rebuild (missing from the first commit): the NMEA listeners of a receiver's
 * holder, per sentence type, as the frame dispatcher reads them. The holder carries one listener
 * (the client's config listener); it takes GGA fixes if it is a GgaViewModelListener and the other
 * sentences if it is an NmeaSentenceListener.
 */
internal class NmeaListenerStore(private val listener: Payload?) {
    fun snapshot(): NmeaListenerSnapshot {
        val sentences = listOfNotNull(listener as? NmeaSentenceListener)
        return NmeaListenerSnapshot(listOfNotNull(listener as? GgaViewModelListener), sentences, sentences, sentences, sentences)
    }
}

internal class NmeaListenerSnapshot(
    val gga: List<GgaViewModelListener>,
    val gll: List<NmeaSentenceListener>,
    val gsa: List<NmeaSentenceListener>,
    val gsv: List<NmeaSentenceListener>,
    val rmc: List<NmeaSentenceListener>,
)

internal val SentenceHolder.listenerStore: NmeaListenerStore get() = NmeaListenerStore(payload)
