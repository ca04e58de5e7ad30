/*
 * Click handler that opens OptionListActivity from the shop user-info view's activity. It marks
 * the intent as extended and as coming from user info, and starts it for a result under request
 * code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3171282.OptionListActivity;
import cn.zhui.client3171282.view.WeShopUserInfoView;

public final class UserInfoOptionsClickListener implements View.OnClickListener {
    private WeShopUserInfoView shopView;
	public UserInfoOptionsClickListener(WeShopUserInfoView paramWeShopUserInfoView) {
        shopView = paramWeShopUserInfoView;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(WeShopUserInfoView.getActivity(shopView), OptionListActivity.class);
        localIntent.putExtra("isExtends", true);
        localIntent.putExtra("isFromUserInfo", true);
        // HideAccount is added only when the view's flag is exactly "1" (true) or "0" (false). Any
        // other value leaves the extra out.
        if (WeShopUserInfoView.getHideAccountFlag(shopView).equals("1"))
			localIntent.putExtra("HideAccount", true);
        else if (WeShopUserInfoView.getHideAccountFlag(shopView).equals("0"))
			localIntent.putExtra("HideAccount", false);
        WeShopUserInfoView.getActivity(shopView).startActivityForResult(
                localIntent, 60234);
	}
}
