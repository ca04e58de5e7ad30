package cn.zhui.client3171282;

import android.app.Activity;

/**
 * Pays for an order.
 */
public class WeShopPayActivity extends Activity {
}
