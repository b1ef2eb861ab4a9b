// Stand-in for a bundled library's static helpers (stubs/): ads start, purchase signature check,
// and the country code of a VPN status.
package b.n;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Locale;

public final class a_2 {
    private static final String TAG = "a_2";

    /** App id given to the last ads start; null until {@link #C} is called. */
    public static volatile String adsAppId;

    private a_2() {
    }

    /** Starts the ads stand-in: it only records that ads were initialised, with this app id. */
    public static void C(Context context, String appId) {
        adsAppId = appId;
    }

    /**
     * Verifies a store signature: {@code signature} (base64) must be a SHA1withRSA signature made
     * with the key {@code base64PublicKey} (base64 X.509) over the UTF-8 bytes of {@code signedData}.
     * Empty key, data or signature, a signature that is not base64 or does not match: false.
     * A key that is not base64 or not an RSA X.509 key: IOException (the caller treats it as invalid).
     */
    public static boolean d0(String base64PublicKey, String signedData, String signature) throws IOException {
        if (isEmpty(base64PublicKey) || isEmpty(signedData) || isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        PublicKey key = publicKey(base64PublicKey);
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.getDecoder().decode(signature);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Base64 decoding of the signature failed.");
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            boolean valid = verifier.verify(signatureBytes);
            if (!valid) {
                Log.w(TAG, "Signature verification failed.");
            }
            return valid;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA1withRSA is not available", e);
        } catch (InvalidKeyException | SignatureException e) {
            Log.w(TAG, "Signature verification failed: " + e);
            return false;
        }
    }

    private static PublicKey publicKey(String base64PublicKey) throws IOException {
        try {
            byte[] encoded = Base64.getDecoder().decode(base64PublicKey);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (IllegalArgumentException | InvalidKeySpecException e) {
            throw new IOException("Invalid key specification: " + e, e);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("RSA is not available", e);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** The country code of a VPN status in lower case ("" for null). */
    public static String y(String country) {
        return country == null ? "" : country.toLowerCase(Locale.ROOT);
    }
}
