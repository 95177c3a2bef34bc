package biz.selrevio.pilot.bu.rcu.model;

import biz.selrevio.core.rcu.controller.ReceiverListenerRegistry;
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand;

import kotlinx.coroutines.flow.StateFlow;

import app.rcu.RcuServiceController;

/**
 * The receiver registry is read-only here; only the service controller can be replaced through its
 * setter.
 */
public interface RcuRepository {
    StateFlow getFrequencyBand();

    ReceiverListenerRegistry getRcuController();

    RcuServiceController getRcuServiceController();

    void setRcuServiceController(RcuServiceController rcuServiceController);

    void updateFrequencyBand(ImageTransFrequencyBand imageTransFrequencyBand);
}
