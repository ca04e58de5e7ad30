package cn.zhui.client3171282;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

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

	/** The view that a BaseActivity shows for its action, below its tabs if any. */
	public static View screenView(Activity activity) {
		ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return page.getChildAt(page.getChildCount() - 1);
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
