package modes;

/**
 * mode.DefaultMode under another name.
 */
public class DefaultMode extends mode.DefaultMode {
}
