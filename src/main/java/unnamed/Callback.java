package unnamed;

/** A callback with nothing to call: a marker type. */
public interface Callback {
}
