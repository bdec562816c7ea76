package unnamed;

/**
 * A callback with no argument, run by the bus for a token and by bound commands.
 */
public interface Action {
    void call();
}
