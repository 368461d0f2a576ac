package c7;

/**
 * The path of an image file under the image address: variant 1 is the UHD file, any other
 * variant the FHD one. The path ends with the image id and ".jpg", the name the viewer looks
 * for in its download folder.
 */
public class QueryEncoder {

    public static String encode(int variant, String id) {
        return (variant == 1 ? "uhd/" : "fhd/") + id + ".jpg";
    }
}
