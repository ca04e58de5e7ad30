/*
 * Builds a vertical page from the current action item. It adds one two-entry spinner for each
 * comma-separated option in actionParam, then a grid or a list whose only row is the item's title.
 * Each spinner is tied by its index to a slot in the selections list. Every slot starts at TRUE,
 * and other code reaches the list through getSelections.
 */
package cn.zhui.client3171282.component;

import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.ActionItem;
import unnamed.ModuleGridLayout;
import unnamed.ModuleListLayout;
import unnamed.ModuleOption;

/**
 * A module page: an option spinner per option named in the item's Param ("a,b"), each choice
 * kept in the page's selections, over the item's title in a grid (Url "grid") or a list.
 */
public class ModulePageLayout extends LinearLayout {
	/**
	 * One entry per option spinner, in the order they are added; index i matches the i passed to
	 * ModuleOption for that spinner.
	 */
	private final List<Boolean> selections = new ArrayList<Boolean>();

	public ModulePageLayout(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		ActionItem item = activity.action;
		// An empty Param gives no spinners at all, because splitting "" on commas would give one
		// empty option.
		String[] options = item.actionParam.equals("") ? new String[0] : item.actionParam.split(",");
		for (int i = 0; i < options.length; i++) {
			selections.add(Boolean.TRUE);
			Spinner spinner = new Spinner(activity, Spinner.MODE_DROPDOWN);
			// Entry 0 is the option's own name and entry 1 is the acct_off string, so each spinner
			// offers exactly two choices.
			spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item,
					new String[] { options[i], activity.getString(R.string.acct_off) }));
			new ModuleOption(this, i).bind(spinner);
			addView(spinner);
		}
		ArrayList<String> titles = new ArrayList<String>();
		titles.add(item.title);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles);
		AdapterView content;
		// Only the exact Url "grid" picks the grid; any other value, including an empty one, gives
		// the list.
		if (item.url.equals("grid")) {
			ModuleGridLayout grid = new ModuleGridLayout(this, activity);
			addView(grid);
			content = grid.gridView;
		} else {
			ModuleListLayout list = new ModuleListLayout(this, activity);
			addView(list);
			content = list.listView;
		}
		content.setAdapter(adapter);
	}

	public static List<Boolean> getSelections(ModulePageLayout layout) {
		return layout.selections;
	}
}
