/*
 * Builds the phone-login screen. It inflates the layout into itself, keeps the phone, code and
 * send-code views, and attaches click listeners for sending a code, logging in and opening two
 * links. Each listener receives this view and reaches its fields, handler, keyboard service and
 * alert helper through the static accessors below.
 */
package cn.zhui.client3171282.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.DialogDismissListener4;
import unnamed.LoginClickListener2;
import unnamed.OpenFirstUrlClickListener;
import unnamed.OpenSecondUrlClickListener;
import unnamed.SendCodeClickListener;

/**
 * Login by phone: a code sent to the phone, then login with it; two agreement links.
 */
public class WeShopLoginView extends RelativeLayout {
	private final BaseActivity activity;
	/**
	 * Created without a looper, so posts go to the looper of the thread that built the view.
	 */
	private final Handler handler = new Handler();
	private final EditText phone;
	private final EditText code;
	private final TextView sendCode;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// View.inflate with this as root attaches the layout's views to this layout, so the
		// lookups below find them.
		inflate(activity, R.layout.acct_weshop_login, this);
		phone = (EditText) findViewById(R.id.acct_phone);
		code = (EditText) findViewById(R.id.acct_code);
		sendCode = (TextView) findViewById(R.id.acct_send_code);
		sendCode.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.acct_phone_login).setOnClickListener(new LoginClickListener2(this));
		findViewById(R.id.acct_first_link).setOnClickListener(new OpenFirstUrlClickListener(this));
		findViewById(R.id.acct_second_link).setOnClickListener(new OpenSecondUrlClickListener(this));
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static TextView getSendCodeButton(WeShopLoginView view) {
		return view.sendCode;
	}

	public static EditText getPhoneEditText(WeShopLoginView view) {
		return view.phone;
	}

	public static EditText getCodeEditText(WeShopLoginView view) {
		return view.code;
	}

	/**
	 * Fetched from the activity on each call.
	 */
	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static Handler getUiHandler(WeShopLoginView view) {
		return view.handler;
	}

	/**
	 * Shows an alert with a title and an OK button, rather than going through ActionLauncher; the
	 * OK listener receives the view.
	 */
	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.alert_title).setMessage(message)
				.setPositiveButton(R.string.ok, new DialogDismissListener4(view)).show();
	}
}
