package biz.selrevio.protocolwrer;

/**
 * The protocol reader/writer a camera client holds (BaseCameraClient.protocolWrer). Callers cast
 * it to the concrete protocol (SIYICameraControl, CloseableProtocolWrapper) they use, so it
 * declares nothing itself.
 */
public interface ProtocolWrapper {
}
