// Stand-in for Play Core's ReviewInfo under the shrunk name i8.a_2.
package i8;

public abstract class a_2 {
}
