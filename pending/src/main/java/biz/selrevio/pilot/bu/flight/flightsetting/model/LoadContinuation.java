/*
 * Resumes a suspended GripperDeviceRepository.insertGripperDevice call: invokeSuspend stores the
 * result, flags label and re-enters insertGripperDevice with this object as its continuation.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model;

import coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends BaseContinuation {
    int label;
    Object result;
    final GripperDeviceRepository repository;

    public LoadContinuation(GripperDeviceRepository gripperDeviceRepository, Continuation continuation) {
        super(continuation);
        this.repository = gripperDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits, so a label of 2 becomes Integer.MIN_VALUE
        // + 2.
        this.label |= Integer.MIN_VALUE;
        return this.repository.insertGripperDevice(null, this);
    }
}
