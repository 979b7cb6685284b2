// Stand-in for the server's side of the request cipher: derives the key from the product key as the app does and decrypts the bodies the app encrypts.
package appserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class RequestCipher {

    private RequestCipher() {
    }

    /**
     * The key a request is encrypted with: the product key written twice, as Base64 of its UTF-8
     * bytes, hashed with SHA-256 to lower-case hex; the 64 characters are shuffled by a generator
     * seeded with their count, and the first 32 are the key.
     */
    static String keyFor(String productKey) throws GeneralSecurityException {
        String twice = productKey + productKey;
        String encoded = Base64.getEncoder().encodeToString(twice.getBytes(StandardCharsets.UTF_8));
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(encoded.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        char[] chars = hex.toString().toCharArray();
        Random random = new Random(chars.length);
        for (int i = chars.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            char c = chars[i];
            chars[i] = chars[j];
            chars[j] = c;
        }
        return new String(chars, 0, 32);
    }

    /** A body is Base64 of a 16-byte IV followed by the AES/CBC/PKCS5 ciphertext of the JSON. */
    static String decrypt(String body, String key) throws GeneralSecurityException {
        byte[] all = Base64.getDecoder().decode(body.trim());
        if (all.length <= 16) {
            throw new GeneralSecurityException("The body is too short to hold an IV and a message");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(all, 0, 16)));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }
}
