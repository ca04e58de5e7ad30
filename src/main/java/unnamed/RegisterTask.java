/*
 * Registers an account automatically in the background by requesting the UserRegAuto page with the
 * device name and common parameters, then parses the reply into a RegisterResult. On success it
 * stores the login string globally and in the private login preferences, may show the new
 * credentials, marks the app registered, reloads the account and counts down the shared latch. On
 * failure with a parsed reply it posts an error runnable. If an exception occurred, the latch is
 * left untouched.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.main;

public final class RegisterTask extends AsyncTask {

	private boolean success = false;

	Context context;
	private String title;
	RegisterResult result;

	public RegisterTask(Context c) {
		this.context = c;
	}
	
	/**
	 * 执行注册，返回注册结果
	 * @return Boolean	true表示成功，false表示失败
	 */
	protected final Object doInBackground(Object... arrayOfInteger) {
		try{
			// 通过/passport/UserRegAuto向服务器发送请求
			String path =
					ServerConfig.getServerUrl(context, "") + "/passport/UserRegAuto." + ServerConfig.pageExtension +
						"?DevName=" + context.getString(R.string.home_device_name) + 
						ServerConfig.getCommonParams(context);
			// 将注册结果反序列化，得到用户注册信息
			result = new RegisterResult(HttpClient.request(context, path, 0, false, true));
			success = result.status.success;
			title = result.status.message;
		} catch(Exception e) {
			e.printStackTrace();
		}
		// If the request or the RegisterResult construction throws, result stays null and success
		// stays false.
		return success;
	}
	
	protected final void onPostExecute(Object o) {

		// 如果注册完成
		if(success){
			ServerConfig.loginString=result.loginString;
			

			// 记住当前密码
			String password = result.password;

			// 如果该配置项为空，则提示账号信息
			if(context.getString(R.string.home_hide_account_dialog).equals(""))
					new AlertDialog.Builder(context)
					.setIcon(R.drawable.alert_icon)
					.setTitle(title)
					.setMessage(context.getString(R.string.your_account) + "：\n\n" + context.getString(R.string.home_user_name) + "：" + result.userName + context.getString(R.string.password_label) + "：" + password + "\n\n" + context.getString(R.string.home_account_advice)).show();

			// 保存用户名、密码
			SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();		
			editor.putString("loginstr", result.loginString);
			editor.putString("username", result.userName);
			editor.putString("password", password);
			editor.commit();

			// 标记注册成功，并重新加载
			main.registered=true;
			AppUtils.log("reg success");
			main.reloadAccount(context);

			// 释放等待
			main.getLatch().countDown();
			AppUtils.logDebug("AppDebug", "latch.countDown()");
		} else {
			if(result!=null) {
				// 提示遇到了错误
				main.getHandler().post(new RegisterErrorRunnable(this));
			}
		}
		super.onPostExecute(o);
	}
}
