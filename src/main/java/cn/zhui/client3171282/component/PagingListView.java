package cn.zhui.client3171282.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that loads page by page; it knows when the last page is in.
 */
public class PagingListView extends ListView {
	public boolean isLastPage;

	public PagingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
