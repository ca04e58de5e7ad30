/*
 * Registration form view. It inflates the regform layout into itself, finds the user name,
 * password, nickname and email fields and the submit view, hands them to a RegSubmitListener, and
 * sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.RegActivity;

public final class RegFormView extends RelativeLayout {

	final RegActivity activity;

	public RegFormView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// Inflation must come first, because the findViewById calls below search inside this view.
		inflate(context, R.layout.regform, this);

		EditText userName = (EditText) findViewById(R.id.reg_userName);
		EditText passWord = (EditText) findViewById(R.id.reg_userPass);
		EditText nickName = (EditText) findViewById(R.id.reg_userName2);
		EditText userEmail = (EditText) findViewById(R.id.reg_userEmail);
		TextView regSubmit = (TextView) findViewById(R.id.form_reg_submit);
		regSubmit.setOnClickListener(
				new RegSubmitListener(this, activity, userName, passWord, nickName, userEmail));

		activity.setHeaderTitle(getResources().getString(R.string.subtitlereg), null);
	}
}
