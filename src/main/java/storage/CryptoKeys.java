package storage;

/** EncryptionParams under the name the video screen uses. */
public class CryptoKeys extends EncryptionParams {
}
