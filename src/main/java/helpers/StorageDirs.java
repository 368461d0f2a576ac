package helpers;

/** storage.StorageDirs under the name these callers import. */
public class StorageDirs extends storage.StorageDirs {
}
