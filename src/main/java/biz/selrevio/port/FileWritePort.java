package biz.selrevio.port;

/**
 * An interface for writing files.
 */
public interface FileWritePort {

}
