// Stand-in for LevelPlay's listener default bodies under another of the app's names; see
// ads.AdEventDefaults.
package levelplay;

public class AdEventDefaults extends ads.AdEventDefaults {
    private AdEventDefaults() {
    }
}
