package k3;

/** Glide's DiskCacheStrategy constants as the changer receiver names them; see o_2. */
public final class DiskCacheStrategy extends o_2 {
}
