package biz.selrevio.pilot.bu.rcu.model;

import biz.selrevio.core.rcu.controller.ReceiverListenerRegistry;
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand;
import biz.selrevio.protocol.bu.rcu.RcSystemLedStatus;
import biz.selrevio.protocol.bu.rcu.SkySystemLedStatus;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import app.rcu.RcuServiceController;

/**
 * The receiver registry is read-only here; only the service controller can be replaced through its
 * setter.
 */
public interface RcuRepository {
    StateFlow<ImageTransFrequencyBand> getFrequencyBand();

    /** The sky-end (air unit) LED state of each LED report of the RC service; null while none is known. */
    Flow<SkySystemLedStatus> getSkySystemLedStatus();

    /** The ground-end (remote controller) LED state of each LED report; null while none is known. */
    Flow<RcSystemLedStatus> getRcSystemLedStatus();

    ReceiverListenerRegistry getRcuController();

    RcuServiceController getRcuServiceController();

    void setRcuServiceController(RcuServiceController rcuServiceController);

    void updateFrequencyBand(ImageTransFrequencyBand imageTransFrequencyBand);
}
