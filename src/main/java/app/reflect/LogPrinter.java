/*
 * Line output that prints each line to its target: a PrintStream for kind 0 and a PrintWriter for
 * any other kind.
 */
package app.reflect;

import java.io.PrintStream;
import java.io.PrintWriter;

import output.LineOutput;

public final class LogPrinter extends LineOutput {
    public final int kind;
    public final Object target;

    public LogPrinter(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void printLine(String str) {
        // The target must match kind, or printLine throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((PrintStream) this.target).println(str);
                return;
            default:
                ((PrintWriter) this.target).println(str);
                return;
        }
    }
}
