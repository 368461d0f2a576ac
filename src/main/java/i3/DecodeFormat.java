package i3;

/** Glide's DecodeFormat constants under another name; see i3.b_2. */
public final class DecodeFormat extends i3.b_2 {
}
