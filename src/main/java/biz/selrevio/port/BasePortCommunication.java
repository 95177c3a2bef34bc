package biz.selrevio.port;

/**
 * Abstract class representing the base communication port.
 */
public abstract class BasePortCommunication implements PortCommunication {

}
