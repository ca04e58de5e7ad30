package cn.zhui.client3171282;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.JsonNode;
import unnamed.LoadErrorDialogRunnable;
import unnamed.MainConfig;
import unnamed.ServerConfig;

/**
 * The home screen: loads the app's config from the server and lists its actions.
 */
public class main extends Activity {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	public ImageLoader imageLoader;
	private MainConfig config;
	private boolean loading;
	private ListView menuList;
	private GridView groupGrid;
	private final Runnable loadRunnable = new Runnable() {
		public void run() {
			loadContent();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		imageLoader = new ImageLoader(this);
		menuList = (ListView) findViewById(R.id.menu_list);
		groupGrid = (GridView) findViewById(R.id.group_grid);
		loading = true;
		new Thread(loadRunnable).start();
	}

	private void loadContent() {
		try {
			JsonNode node = HttpClient.request(this, ServerConfig.getServerUrl(this, "")
					+ "/weshop/app/WsAppConfig." + ServerConfig.pageExtension + "?"
					+ ServerConfig.getCommonParams(this), 0, true, false);
			AppConfig status = new AppConfig(node.getObject("StatusInfo"));
			if (!status.success)
				throw new Exception(status.message);
			final MainConfig loaded = new MainConfig(node);
			handler.post(new Runnable() {
				public void run() {
					showConfig(loaded);
				}
			});
		} catch (Exception e) {
			handler.post(new LoadErrorDialogRunnable(this, e));
		}
	}

	private void showConfig(MainConfig loaded) {
		config = loaded;
		ArrayList<ActionItem> rows = new ArrayList<ActionItem>(config.actions);
		if (MyApplication.styleId != 26)
			rows.add(new ActionItem());
		menuList.setAdapter(new ActionListAdapter(this, this, rows));
		ArrayList<String> names = new ArrayList<String>();
		for (ActionGroup group : config.actionGroups)
			names.add(group.items.isEmpty() ? "" : group.items.get(0).title);
		groupGrid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		groupGrid.setOnItemClickListener(new ItemClickListener(this));
		loading = false;
	}

	public static MainConfig getConfig(main activity) {
		return activity.config;
	}

	public static AdapterView getMenuListView(main activity) {
		return activity.menuList;
	}

	public static boolean isBadgeEnabled(main activity) {
		return activity.config.badgeEnabled;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static boolean isLoading(main activity) {
		return activity.loading;
	}

	public static Runnable getLoadRunnable(main activity) {
		return activity.loadRunnable;
	}

	public static Handler getHandler() {
		return handler;
	}
}
