package overlay;

/** A circle on the map. */
public interface Circle2 {
    void remove();
}
