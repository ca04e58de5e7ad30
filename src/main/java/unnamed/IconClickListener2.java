/*
 * Click handler for the splash image. When the task's item list is non-empty it launches the first
 * item, cancels the pending splash hide and hides the splash. An empty list does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.main;

final class IconClickListener2 implements View.OnClickListener {
	private IconLoadTask2 parent;
	IconClickListener2(IconLoadTask2 ku) {
		this.parent=ku;
	}

	public final void onClick(View v) {
		// 如果有操作项，则执行第一项
		if(this.parent.items.size()>0) {
			ActionLauncher.launch(parent.activity,(ActionItem)(this.parent.items.get(0)),null);
			main.getHandler().removeCallbacks(main.getHideSplashRunnable(parent.activity));
			main.getSplashView(parent.activity).setVisibility(View.GONE);
		}
	}
}
