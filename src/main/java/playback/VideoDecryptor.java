package playback;

/** storage.VideoDecryptor under the name the live wallpaper engine uses. */
public class VideoDecryptor extends storage.VideoDecryptor {
}
