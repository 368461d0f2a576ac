package settings;

/** storage.StorageDirs under the name the main activity imports. */
public class StorageDirs extends storage.StorageDirs {
}
