package rcu.control;

/**
 * What RemoteControlParser.callback holds: the serial writer-reader (SiyiRcuController), which the
 * parser casts to store decoded data-transmission and system info.
 */
public interface ParserCallback {
}
