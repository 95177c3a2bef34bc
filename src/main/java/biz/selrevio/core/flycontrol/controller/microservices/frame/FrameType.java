/*
 * Frame types expose a name alias and an integer code value.
 */
package biz.selrevio.core.flycontrol.controller.microservices.frame;

public interface FrameType {
    String getNameAlias();

    int getValue();
}
