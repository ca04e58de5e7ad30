/*
 * Runs a login request off the UI thread. It builds the login URL, sends it through HttpClient,
 * and parses the reply as a LoginResponse. On success it saves the login string in ServerConfig
 * and in the "login" preferences, sets MyApplication.isLoggedIn, and finishes the activity with
 * RESULT_OK. On a failed status, or on any exception, it posts a runnable to the activity's
 * handler instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3171282.LoginActivity;
import cn.zhui.client3171282.MyApplication;

import java.net.URLEncoder;

final class LoginTask implements Runnable
{
    final LoginClickListener outer;
    private String username;
    private String password;

    LoginTask(LoginClickListener listener, String s, String s1)
    {
        outer = listener;
        username = s;
        password = s1;
    }

    public final void run()
    {
        try
        {
            LoginActivity loginactivity = outer.parent.activity;
            // The URL is the server base, then "/passport/UserLogin.", the page extension, the
            // encoded u and p values, and then the common parameters. The one-argument
            // URLEncoder.encode uses the platform's default charset.
            String s = (new StringBuilder(String.valueOf(ServerConfig.getServerUrl(loginactivity, "")))).append("/passport/UserLogin.").append(ServerConfig.pageExtension).append("?u=").append(URLEncoder.encode(username)).append("&p=").append(URLEncoder.encode(password)).append(ServerConfig.getCommonParams(loginactivity)).toString();
            LoginResponse loginresponse = new LoginResponse(HttpClient.request(loginactivity, s, 0, false, true));
            if (loginresponse.status.success)
            {
                // The login string is set in memory before it is persisted, so later requests in
                // this process can use it at once.
                ServerConfig.loginString = loginresponse.loginString;
                MyApplication.isLoggedIn = true;
                SharedPreferences.Editor editor = outer.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", loginresponse.loginString);
                editor.putString("username", username);
                // The password key is saved as an empty string, while the username is kept.
                editor.putString("password", "");
                editor.commit();
                outer.parent.activity.setResult(Activity.RESULT_OK);
                outer.parent.activity.finish();
            } else
            {
                // The failed response is handed to the activity's handler through
                // LoginResultRunnable rather than handled on this worker thread.
                LoginActivity.getHandler(outer.parent.activity).post(new LoginResultRunnable(this, loginresponse));
            }
        }
        catch (Exception exception)
        {
            // Any exception, whether from the network or from parsing, ends up here and is posted
            // through LoginErrorRunnable.
            LoginActivity.getHandler(outer.parent.activity).post(new LoginErrorRunnable(this, exception));
        }
    }
}
