package roomdb;

import androidx.room.RoomOpenHelper;

/** RoomOpenHelper: creates, checks the identity of and migrates the database file. */
public class OpenHelperCallback extends RoomOpenHelper {
    public OpenHelperCallback(PreferenceKeys config, RoomOpenHelper.Delegate delegate, String identityHash,
                              String legacyHash) {
        super(config.configuration, delegate, identityHash, legacyHash);
    }
}
