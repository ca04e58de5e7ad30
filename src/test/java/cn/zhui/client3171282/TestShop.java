package cn.zhui.client3171282;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;
import unnamed.ServerConfig;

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

	/** Logs in as a new user, who has no orders, addresses or coupons. */
	public static void newUser(ShopServer server, String name) throws Exception {
		server.data.getJSONArray("users").put(new JSONObject().put("UserName", name).put("LoginString", name));
		ServerConfig.loginString = name;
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
