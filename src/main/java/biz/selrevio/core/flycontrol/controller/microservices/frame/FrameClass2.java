package biz.selrevio.core.flycontrol.controller.microservices.frame;

/**
 * A frame class of one vehicle family (FRAME_CLASS / PX4 airframe class); the counterpart of FrameType.
 */
public interface FrameClass2 {
    String getNameAlias();

    int getValue();

    /** Whether this is a defined class rather than an UNDEFINED placeholder. */
    boolean hasDefined();
}
