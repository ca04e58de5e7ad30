/*
 * Executes the action view's request with its address, type, parameters and cache time, stores the
 * response on the view and dismisses the progress dialog. An unsuccessful status is posted to the
 * view's handler for display. A successful one refreshes the view and marks it loaded. Any
 * exception dismisses the dialog and posts an error dialog offering retry or close.
 */
package unnamed;

import cn.zhui.client3171282.view.ActionView;

/**
 * 用于执行操作的线程
 */
public final class ActionRunner implements Runnable {
	final ActionView view;
	
	public ActionRunner(ActionView view) {
		this.view = view;
	}
	
	public final void run() {
		try {
			ActionView.setResponse(this.view, AppUtils.execute(
					ActionView.getActivity(this.view), 
					ActionView.getAction(this.view).url, 
					ActionView.getAction(this.view).actionType, 
					ActionView.getAction(this.view).actionParam, 
					ActionView.getAction(this.view).cacheTime, 
					ActionView.getAction(this.view), 
					false));
			ActionView.getProgressDialog(this.view).dismiss();
			if(!ActionView.getResponse(this.view).status.success){
				AppConfig config = ActionView.getResponse(this.view).status;
				this.view.handler.post(new ActionResultPoster(this, config));
			} else {
				ActionView.refreshView(this.view);
				ActionView.setLoaded(this.view, true);
			}
		} catch (Exception e) {
			// 发生异常时提示
			ActionView.getProgressDialog(this.view).dismiss();
			this.view.handler.post(new ActionErrorDialog(this,e));

		}
	}
}
