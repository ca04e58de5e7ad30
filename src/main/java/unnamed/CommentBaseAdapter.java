/*
 * Base list adapter whose getView hands each row to the subclass's createItemView; getCount,
 * getItem and getItemId stay for subclasses to supply.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3171282.BaseActivity;

import java.util.ArrayList;

/**
 * A list adapter whose rows its subclass makes.
 */
public abstract class CommentBaseAdapter extends BaseAdapter {

	protected CommentBaseAdapter(BaseActivity activity, CommentAdapterData adapterData, ArrayList items) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Row reuse is left to the subclass, which receives convertView as given.
		return createItemView(position, convertView, parent);
	}

	protected abstract View createItemView(int position, View convertView, ViewGroup parent);
}
