package app.client.common.core.net.agent;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the app's protocol: request bodies and answers travel as Base64 text of their
 * AES/CBC/PKCS5 encryption under the protocol's key. The backend uses this same class.
 */
public class CipherHelper {
    private static final byte[] KEY = "q7Vx2Lr9Tn4Kc8Wm".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "Hs3Zp6Gd1Jf5Nb0Y".getBytes(StandardCharsets.US_ASCII);
    private static final CipherHelper INSTANCE = new CipherHelper();

    public static CipherHelper getInstance() {
        return INSTANCE;
    }

    public byte[] encrypt(byte[] data) {
        return Base64.encode(run(Cipher.ENCRYPT_MODE, data), Base64.NO_WRAP);
    }

    public byte[] decrypt(byte[] data) {
        return run(Cipher.DECRYPT_MODE, Base64.decode(data, Base64.NO_WRAP));
    }

    private byte[] run(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
