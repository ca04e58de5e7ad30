/*
 * Animates a move of the shop user-info view in fixed steps. execute takes the total distance and
 * a signed step size, the background loop publishes one step index at a time, and each update
 * moves the view on the UI thread. Together the moves cover exactly the total distance, in the
 * direction of the step's sign.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3171282.view.WeShopUserInfoView;

public final class ShopInfoProgressTask extends AsyncTask {
    private WeShopUserInfoView shopView;
	public ShopInfoProgressTask(WeShopUserInfoView paramWeShopUserInfoView) {
        this.shopView = paramWeShopUserInfoView;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return pumpProgress((Integer[]) params);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] arrayOfInteger = (Integer[]) values;
		int i = Math.abs(arrayOfInteger[1].intValue())
				* arrayOfInteger[2].intValue();
		// j is the distance left after this step. With total 25 and step 10 the moves are 10, then
		// 10, then j is -5 on step 3, so the move is 10-5=5. With step -10 they are -10, -10 and
		// -5.
		int j = -(i - arrayOfInteger[0].intValue());
		int k;
		// a full step while distance remains, otherwise only the leftover part of the last step
		if (arrayOfInteger[1].intValue() < 0) {
			if (j > 0) {
				k = arrayOfInteger[1].intValue();
			} else {
				int m = Math.abs(arrayOfInteger[1].intValue());
				k = -(m - Math.abs(j));
			}
		} else {
			if (j > 0) {
				k = arrayOfInteger[1].intValue();
			} else {
				int n = Math.abs(arrayOfInteger[1].intValue());
				k = n - Math.abs(j);
			}
		}
		WeShopUserInfoView.moveBy(this.shopView, k);
	}

	@Override
	protected final void onPreExecute() {
		// onPreExecute runs on the thread that calls execute, and a negative value raises that
		// thread's scheduling priority.
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}

	// publishes one step every 10 ms until the total distance is covered
	private Void pumpProgress(Integer[] params) {
		// The step count is total divided by |step|, rounded up, so 25/10 gives 3. A step of zero
		// throws, and a total of zero publishes nothing.
		int i = params[0].intValue()
				/ Math.abs(params[1].intValue());
		if (params[0].intValue()
				% Math.abs(params[1].intValue()) != 0)
			i++;
		for (int j = 0;; j++) {
			if (j >= i)
				return null;
			Integer[] arrayOfInteger = new Integer[3];
			arrayOfInteger[0] = params[0];
			arrayOfInteger[1] = params[1];
			arrayOfInteger[2] = Integer.valueOf(j + 1);
			publishProgress(arrayOfInteger);
			try {
				Thread.sleep(10L);
			} catch (InterruptedException localInterruptedException) {
				localInterruptedException.printStackTrace();
			}
		}
	}
}
