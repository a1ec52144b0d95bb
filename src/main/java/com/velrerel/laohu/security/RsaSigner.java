/*
 * Makes a SHA1withRSA signature over the UTF-8 bytes of content, using a private key given as
 * Base64-encoded PKCS#8 text, and returns the signature as Base64. Any exception, including one
 * from a key the decoder rejects or a malformed key, is printed and yields null.
 */
package com.velrerel.laohu.security;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

    public static String sign(String content, String privateKey) {
        String result = null;
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Util.decode(privateKey));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey key = keyFactory.generatePrivate(keySpec);

            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            byte[] signed = signature.sign();
            result = Base64Util.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
