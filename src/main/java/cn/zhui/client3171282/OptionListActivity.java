/*
 * Reads two intent flags, prepares a progress dialog and sets an OptionListView as the content.
 * initList builds the rows and assigns the adapter to the public listView field. onCreate does not
 * set that field, so listView must be assigned before initList runs.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The options list, opened from the home list's "More" row and from the user-info view.
 */
public class OptionListActivity extends Activity {
	public ListView listView;
	public boolean shiftMenuIcons;
	public boolean isFromUserInfo;
	public Handler handler = new Handler();
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "HideAccount" extra, false when absent; when true, initList leaves out the account
		// row.
		shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		// Created but not shown here; other code reaches it through getProgressDialog.
		progressDialog = new ProgressDialog(this);
		setContentView(new OptionListView(this, this));
	}

	/** Rows by type: 1 settings, 2 account (left out when the account is hidden), 3 update, 4 logout. */
	public static void initList(OptionListActivity activity) {
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		items.add(new OptionItem(activity, activity.getString(R.string.acct_settings), 1));
		if (!activity.shiftMenuIcons)
			items.add(new OptionItem(activity, activity.getString(R.string.acct_manage), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.acct_check_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.acct_logout), 4));
		// Rows are added in type order, so with the account row left out the list holds three
		// rows: types 1, 3 and 4.
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static Dialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}
}
