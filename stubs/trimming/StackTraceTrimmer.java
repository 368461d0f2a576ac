package trimming;

/** Stands in for Crashlytics' StackTraceTrimmingStrategy: shortens a stack trace. */
public interface StackTraceTrimmer {

    StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace);
}
