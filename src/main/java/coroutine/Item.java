package coroutine;

/** The element a suspended call was working on when it suspended. */
public class Item {
}
