/*
 * One payment option row, holding its displayed label and the payType code that picks the payment
 * path.
 */
package unnamed;

import cn.zhui.client3171282.WeShopPayActivity;

// 支付列表项类
	public final class PayItem {

		String label;//显示的文字
		int payType;//支付方式

		public PayItem(WeShopPayActivity activity, String label, int payType) {
			this.label = label;
			this.payType = payType;
		}

	}
