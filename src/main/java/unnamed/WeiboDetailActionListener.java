/*
 * Refresh callback that passes the detail view's stored result to its activity's showResult. It
 * shows the last loaded result again without fetching anything.
 */
package unnamed;

import cn.zhui.client3171282.view.WeiboDetailPageView;

public final class WeiboDetailActionListener implements Refreshable {
    private WeiboDetailPageView detailView;
	public WeiboDetailActionListener(WeiboDetailPageView paramWeiboDetailPageView) {
        detailView = paramWeiboDetailPageView;
	}

	@Override
	public final void refresh() {
		WeiboDetailPageView.getActivity(detailView).showResult(WeiboDetailPageView.getResult(detailView));
	}
}
