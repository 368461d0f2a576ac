// Stand-in for the User Messaging Platform's OnConsentFormDismissedListener (shrunk name l8.a_2).
package l8;

public interface a_2 {
    void a();
}
