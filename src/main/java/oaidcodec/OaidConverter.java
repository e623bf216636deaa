/*
 * convert returns the lowercase hex MD5 of the UTF-8 bytes, always 32 characters long; a null oaid
 * throws NullPointerException.
 */
package oaidcodec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The form of the OAID sent as "income": its MD5, in hex.
 */
public final class OaidConverter {

    public static String convert(String oaid) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(oaid.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and formats a Byte as unsigned, so the byte -1 becomes
                // ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5; if it were missing anyway, an empty string is
            // returned.
            return "";
        }
    }
}
