/*
 * Decrypts one stream into another in one pass: the cipher is set up from the string key and IV,
 * then bytes are copied through a cipher output stream until the input ends.
 */
package storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts a downloaded video: the whole stream is AES/CBC/PKCS5Padding, with the UTF-8 bytes of
 * key and iv (EncryptionParams.derive) as key and IV. Both streams are closed.
 */
public class VideoDecryptor {
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static void decrypt(String key, String iv, InputStream in, OutputStream out, String name)
            throws IOException, NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key's UTF-8 bytes must be a valid AES key length and the IV's exactly 16 bytes, or
        // init throws before the try block, leaving both streams open.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        // Closing the CipherOutputStream finishes the cipher, so the last block, with padding
        // removed, is written only then.
        try (InputStream input = in; OutputStream output = new CipherOutputStream(out, cipher)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream, so a short or empty read just writes fewer
            // bytes.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }
}
