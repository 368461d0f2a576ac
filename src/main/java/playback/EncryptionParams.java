package playback;

/** storage.EncryptionParams under the name the live wallpaper engine uses. */
public class EncryptionParams extends storage.EncryptionParams {
}
