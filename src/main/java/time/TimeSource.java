package time;

/** The clock an upload component is handed. */
public interface TimeSource {
}
