/*
 * List that starts with the city list passed in the intent. On each tap it records the choice,
 * then either fetches the next level for it on a worker thread or finishes. Replies are handled
 * through the handler, which replaces the list, drops the choice on failure, or returns all
 * choices to the caller.
 */
package cn.zhui.client3171282.view;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client3171282.BaseActivity;
import unnamed.ApiClient;
import unnamed.CityItem;
import unnamed.CityListResult;

/**
 * The region picker (action 200005): province, then city, then district; the choice goes back as
 * "preCity".
 */
public class WeShopCityListView extends ListView {
	private BaseActivity activity;
	/**
	 * Bound to the thread that builds the view, so replies posted here update the list on that
	 * thread.
	 */
	private Handler handler = new Handler();
	private ArrayList<CityItem> chosen = new ArrayList<CityItem>();
	private ArrayList<CityItem> cities;

	public WeShopCityListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// The intent must carry a CityListResult under cityListInfo, since show reads its cities
		// at once.
		show((CityListResult) activity.getIntent().getSerializableExtra("cityListInfo"));
		setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				choose(cities.get(position));
			}
		});
	}

	private void show(CityListResult result) {
		cities = result.cities;
		ArrayList<String> names = new ArrayList<String>();
		for (CityItem city : cities)
			names.add(city.name);
		setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
	}

	private void choose(final CityItem city) {
		chosen.add(city);
		// The third choice finishes at once without another request.
		if (chosen.size() == 3) {
			done();
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				try {
					final CityListResult result = ApiClient.loadCityList(activity, city.id);
					handler.post(new Runnable() {
						public void run() {
							// A failed load removes the tapped city so it can be chosen again, and
							// shows the server's message. A linked reply shows the next level; any
							// other reply finishes.
							if (!result.status.success) {
								chosen.remove(city);
								Toast.makeText(activity, result.status.message, Toast.LENGTH_SHORT).show();
							}
							else if (result.linked)
								show(result);
							else
								done();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void done() {
		// Result code 10000, with every chosen CityItem in tap order under preCity. There are
		// fewer than three when a reply was not linked.
		activity.setResult(10000, new Intent().putParcelableArrayListExtra("preCity", chosen));
		activity.finish();
	}
}
