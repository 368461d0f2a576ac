// Stand-in for the User Messaging Platform's ConsentRequestParameters (shrunk name l8.e_2).
package l8;

public class e_2 {
}
