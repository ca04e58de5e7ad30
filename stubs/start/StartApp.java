/*
 * The app's start for this machine: starts the shop server stand-in, opens the launcher screen
 * under Robolectric (the app's host here) and prints what it shows.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.ThreadPoolExecutor;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		ShopServer server = new ShopServer(Integer.getInteger("shop.port", 0));
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("ServerUrl", server.url()).commit();
		main activity = Robolectric.setupActivity(main.class);
		ListView list = (ListView) activity.findViewById(R.id.menu_list);
		for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		System.out.println("Shop server: " + server.url());
		System.out.println("Screen: " + activity.getTitle());
		ListAdapter rows = list.getAdapter();
		for (int i = 0; rows != null && i < rows.getCount(); i++)
			System.out.println("  " + ((TextView) rows.getView(i, null, list).findViewById(R.id.row_title)).getText());
		// the rows' icons load on AsyncTask's pool: the server stops once they are answered
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int i = 0; i < 500 && pool.getActiveCount() + pool.getQueue().size() > 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		server.stop();
	}
}
