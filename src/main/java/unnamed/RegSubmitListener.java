/*
 * On submit, reads and trims the four registration fields and starts RegTask on a new thread when
 * both the user name and the password are non-empty. The nickname and email may be blank, and
 * nothing happens otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3171282.RegActivity;

final class RegSubmitListener implements View.OnClickListener {

	private EditText passWord;
	private EditText nickName;
	private EditText userEmail;
	private EditText userName;
	final RegFormView form;

	RegSubmitListener(RegFormView form, RegActivity activity, EditText userName, EditText passWord, EditText nickName,
			EditText userEmail) {
		this.form = form;
		this.userName = userName;//用户名
		this.passWord = passWord;//密码
		this.nickName = nickName;//用户昵称
		this.userEmail = userEmail;//用户email
	}

	public final void onClick(View view) {
		String userNameText = userName.getText().toString().trim();
		String passWordText = passWord.getText().toString().trim();
		String nickNameText = nickName.getText().toString().trim();
		String userEmailText = userEmail.getText().toString().trim();

		// A user name or password made only of whitespace counts as empty, because the text is
		// trimmed first.
		if (userNameText != null && passWordText != null && !userNameText.equals("")
				&&
				!passWordText.equals("")) {
			new Thread(new RegTask(this, userNameText, passWordText, nickNameText, userEmailText))
					.start();//线程处理
		}
	}
}
