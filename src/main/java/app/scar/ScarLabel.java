/*
 * Holds one label built from the "UnityScar" prefix and the given SDK name.
 */
package app.scar;

public final class ScarLabel {
    public final String label;

    public ScarLabel(String adSdkName) {
        this.label = android.support.v4.media.session.a_2.p("UnityScar", adSdkName);
    }
}
