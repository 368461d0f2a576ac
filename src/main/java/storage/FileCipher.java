package storage;

/** VideoDecryptor under the name the video screen uses. */
public class FileCipher extends VideoDecryptor {
}
