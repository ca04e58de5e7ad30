/*
 * One payment row for PaylistActivity, holding its label and payType code.
 */
package unnamed;

import cn.zhui.client3171282.PaylistActivity;

// 支付列表项类
	public final class PaylistItem {

		String label;
		int payType;

		public PaylistItem(PaylistActivity activity, String label, int payType) {
			this.label = label;
			this.payType = payType;
		}

	}
