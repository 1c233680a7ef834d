/*
 * Turns a string into a fixed-length MD5 hex key.
 */
package hashing;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class KeyHasher {
    /** The MD5 of the value as 32 lowercase hex digits. */
    public static String hash(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive, and %032x restores leading zeros, so a digest
            // starting with byte 0x0a still yields "0a…".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
