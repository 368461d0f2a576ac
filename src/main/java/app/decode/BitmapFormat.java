package app.decode;

/** Glide's DecodeFormat constants under another name; see i3.b_2. */
public final class BitmapFormat extends i3.b_2 {
}
