package formatting;

/** app.time.IntervalFormatter under the name the interval picker imports. */
public class IntervalFormatter extends app.time.IntervalFormatter {
}
