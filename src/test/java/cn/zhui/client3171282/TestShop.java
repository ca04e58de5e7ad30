package cn.zhui.client3171282;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** Starts the shop server for a test and waits for the app's own threads. */
public final class TestShop {

	public static ShopServer start() throws Exception {
		ShopServer server = new ShopServer(0);
		pointAt(server.url());
		return server;
	}

	public static void pointAt(String url) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("ServerUrl", url).commit();
	}

	/** Runs the main looper until the condition holds. */
	public static void until(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out");
			Thread.sleep(20);
		}
	}
}
