package app.common;

/** common.ImageHelper under the name the viewer's tasks use. */
public class StorageHelper extends common.ImageHelper {
}
