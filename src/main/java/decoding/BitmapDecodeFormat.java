package decoding;

/** Glide's DecodeFormat constants under another name; see i3.b_2. */
public final class BitmapDecodeFormat extends i3.b_2 {
}
