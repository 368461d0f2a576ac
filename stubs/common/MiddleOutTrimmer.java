package common;

import trimming.StackTraceTrimmer;

/**
 * Stands in for Crashlytics' MiddleOutStrategy: a trace longer than maxFrames keeps its first and
 * last halves and drops the middle.
 */
public class MiddleOutTrimmer implements StackTraceTrimmer {
    public final int maxFrames;
    public final int kind;

    public MiddleOutTrimmer(int maxFrames, int kind) {
        this.maxFrames = maxFrames;
        this.kind = kind;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxFrames) {
            return stackTrace;
        }
        int backHalf = maxFrames / 2;
        int frontHalf = maxFrames - backHalf;
        StackTraceElement[] trimmed = new StackTraceElement[maxFrames];
        System.arraycopy(stackTrace, 0, trimmed, 0, frontHalf);
        System.arraycopy(stackTrace, stackTrace.length - backHalf, trimmed, frontHalf, backHalf);
        return trimmed;
    }
}
