package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stands in for an ad-SDK internal (shrunk name qd_2): a pd_2 giving the first four bytes of the MD5 of the text. */
public class qd_2 extends pd_2 {
    @Override
    public byte[] b(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return new byte[] {digest[0], digest[1], digest[2], digest[3]};
        } catch (NoSuchAlgorithmException e) {
            return new byte[4];
        }
    }
}
