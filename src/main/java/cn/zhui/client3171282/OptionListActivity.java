package cn.zhui.client3171282;

import android.app.Activity;

/**
 * The options list, opened from the home list's "More" row.
 */
public class OptionListActivity extends Activity {
}
