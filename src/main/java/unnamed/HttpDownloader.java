package unnamed;

import android.content.Context;

import java.io.FileOutputStream;

/**
 * Downloads a file from the server into a local file.
 */
public final class HttpDownloader {

	public static void download(Context context, String url, FileOutputStream out) throws Exception {
		out.write(HttpClient.get(url));
	}
}
