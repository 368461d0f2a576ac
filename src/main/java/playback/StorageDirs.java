package playback;

/** storage.StorageDirs under the name these callers import. */
public class StorageDirs extends storage.StorageDirs {
}
