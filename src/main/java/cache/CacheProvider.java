package cache;

/** Glide's DecodeJob.DiskCacheProvider under the name the merged engine code uses. */
public interface CacheProvider {
}
