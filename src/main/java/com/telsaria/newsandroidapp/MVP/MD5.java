/*
 * Produces the MD5 digest of a string as lowercase hex, using the platform default charset for its
 * bytes, or returns an empty string if MD5 is unavailable.
 */
package com.telsaria.newsandroidapp.MVP;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static final String md5(final String toEncrypt) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(toEncrypt.getBytes());
            final byte[] bytes = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i=0;i<bytes.length;i++) {
                // Masking with 0xff keeps a byte such as 0x0A positive, giving "a", which the loop
                // pads to "0a".
                String hex=Integer.toHexString(0xff & bytes[i]);
                while(hex.length() < 2)
                    hex = "0" + hex;
                hexString.append(hex);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
