package app.common;

/** storage.StorageDirs under the name these callers import. */
public class StorageDirs extends storage.StorageDirs {
}
