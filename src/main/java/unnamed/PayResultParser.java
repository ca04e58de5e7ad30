package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Reads an Alipay result ("resultStatus={..};memo={..};result={..}") and checks the signature of
 * its result part with the server's key.
 */
public final class PayResultParser {
	private final String content;

	public PayResultParser(String content) {
		this.content = content;
	}

	/**
	 * @return 0 when the result carries no signature, 1 when the signature is bad, 2 when it holds
	 */
	public int checkSign(String key) {
		int start = content.indexOf("result={");
		String result = start < 0 ? "" : content.substring(start + 8, content.lastIndexOf("}"));
		int end = result.indexOf("&sign_type=");
		if (end < 0)
			return 0;
		try {
			int sign = result.indexOf("&sign=\"") + 7;
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT))));
			signature.update(result.substring(0, end).getBytes("UTF-8"));
			return signature.verify(Base64.decode(result.substring(sign, result.indexOf("\"", sign)),
					Base64.DEFAULT)) ? 2 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
