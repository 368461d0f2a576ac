package output;

/** Something that prints one line of text at a time. */
public abstract class LineOutput {
    public LineOutput(int kind) {
    }

    public abstract void printLine(String str);
}
