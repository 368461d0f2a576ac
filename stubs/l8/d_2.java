// Stand-in for the User Messaging Platform's PrivacyOptionsRequirementStatus (shrunk name l8.d_2).
package l8;

public enum d_2 {
    UNKNOWN, NOT_REQUIRED, REQUIRED
}
