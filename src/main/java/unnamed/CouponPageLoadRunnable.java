/*
 * Loads one page of the user's coupons, 20 per page, for the activity's current page and merges it
 * into the activity's coupon list. The response, totals, last-page flag and list all live on the
 * activity, and each step reads back what the one before it stored. After the merge it posts
 * either a list refresh or the empty view to the activity's handler.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3171282.MyCouponActivity;

/** 用户优惠券列表分页读取线程
 *
 */
public final class CouponPageLoadRunnable implements Runnable {
	/** 优惠券列表Activity实例 */
	final MyCouponActivity activity;
	
	/** Constructor 构造函数
	 * @param activity MyCouponActivity instance */
	public CouponPageLoadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		try {
			//get current page of coupons
			MyCouponActivity activity = this.activity;
			Context context=MyCouponActivity.getContext(activity);
			int CurrentPage = MyCouponActivity.getCurrentPage(this.activity);
			String url = ServerConfig.getServerUrl(context, "") + 
					"/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + CurrentPage + "&PageSize=" + 20 + ServerConfig.getCommonParams(context);
			// The response is stored on the activity first, and every later step reads it back
			// through the getter.
			MyCouponActivity.setPageResponse(activity, new CouponListResponse(HttpClient.request(context, url, 0, true, false)));
			
			if (MyCouponActivity.getPageResponse(this.activity).status.success) { //if get request OK
				// Without page info the totals from an earlier page stay, so the last-page test
				// below uses those.
				if (MyCouponActivity.getPageResponse(this.activity).pageInfo != null) {
					//set total item count
					MyCouponActivity.setTotalCount(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.totalCount);
					//total pages
					MyCouponActivity.setTotalPages(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.totalPages);
				}
				// For example, page 3 of 3 sets isLastPage true; page 2 of 3 sets it false.
				if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getTotalPages(this.activity)) { //if last page
					//last page
					MyCouponActivity.getListView(this.activity).isLastPage = true;
				} else { //next page exists
					MyCouponActivity.getListView(this.activity).isLastPage = false;
				}
				//update list
				if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
					// Pages after the first add to the list built so far. Page 1 replaces it, so
					// reloading from page 1 drops the older items.
					MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).coupons);
				} else {
					MyCouponActivity.setCoupons(this.activity, MyCouponActivity.getPageResponse(this.activity).coupons);
				}
				
				// Extra coupons are added after the page items on every page that returns them.
				if (MyCouponActivity.getPageResponse(this.activity).extraCoupons != null && MyCouponActivity.getPageResponse(this.activity).extraCoupons.size() > 0) {
					MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).extraCoupons);
				}
				
				// A null or empty list shows the empty view instead of the list.
				if (MyCouponActivity.getCoupons(this.activity) != null && MyCouponActivity.getCoupons(this.activity).size() > 0) {
					//display list
					MyCouponActivity.getHandler(this.activity).post(new CouponRefreshListRunnable(this));
				} else { //if no list
					//show empty view
					MyCouponActivity.getHandler(this.activity).post(new ShowEmptyViewAfterPageRunnable(this));
				}
			}
		} catch (Exception e) { //if exception occurs
			// A failed status posts nothing, and an exception is only printed, so the screen keeps
			// its current state.
			e.printStackTrace();
		}
	}
}
