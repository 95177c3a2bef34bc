package biz.selrevio.client.flycontrol.mavlink;

/**
 * Empty marker interface that declares no methods for implementers.
 */
public interface ConnectionMarker {
}
