/*
 * Both request and downloadBitmap fetch bytes through get, which reads the whole body with read
 * and copy. request turns the body into a JsonNode, and it may store or reuse it in a cache file
 * named after the URL's MD5.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs from the shop server. An answer may be kept in the cache folder for cacheSeconds when
 * useCache is set; refresh skips a kept answer but still keeps the new one.
 */
public final class HttpClient {

	public static JsonNode request(Context context, String url, int cacheSeconds, boolean useCache,
			boolean refresh) throws Exception {
		File cached = new File(context.getCacheDir(), "HTTP_" + ImageUtils.md5(url));
		boolean keep = useCache && cacheSeconds > 0;
		// Fresh means the file's age is under cacheSeconds. For example, with 300 a file written
		// 299 s ago is reused, and one written 301 s ago is fetched again and overwritten. The
		// 1000L keeps the product in long arithmetic.
		if (keep && !refresh && cached.exists()
				&& System.currentTimeMillis() - cached.lastModified() < cacheSeconds * 1000L) {
			return new JsonNode(new String(read(new FileInputStream(cached)), "UTF-8"));
		}
		byte[] body = get(url);
		// Parsing comes before writing, so a body that is not a JSON object throws and is never
		// stored.
		JsonNode node = new JsonNode(new String(body, "UTF-8"));
		if (keep) {
			FileOutputStream out = new FileOutputStream(cached);
			out.write(body);
			out.close();
		}
		return node;
	}

	public static Bitmap downloadBitmap(Context context, String url) throws Exception {
		byte[] body = get(url);
		return BitmapFactory.decodeByteArray(body, 0, body.length);
	}

	static byte[] get(String url) throws Exception {
		// Only spaces are encoded, as %20. The timeouts are 10 s to connect and 20 s per read.
		HttpURLConnection connection = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		try {
			// Any code other than 200, even another 2xx code, throws with the code and URL. The
			// finally block disconnects in both cases.
			if (connection.getResponseCode() != 200)
				throw new Exception("HTTP " + connection.getResponseCode() + ": " + url);
			return read(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}

	static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out);
		return out.toByteArray();
	}

	static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buffer = new byte[8192];
		try {
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
		} finally {
			// Only the input is closed, and the caller still owns out.
			in.close();
		}
	}
}
