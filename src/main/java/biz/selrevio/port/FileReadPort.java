package biz.selrevio.port;

/**
 * An interface defining the behavior of a file read port.
 */
public interface FileReadPort {

}
