/*
 * Runs a password-change request off the UI thread. It reads both fields, builds the edit URL, and
 * parses the reply as a PasswordEditResponse. It posts the server's message to the activity's
 * handler whatever the outcome. On success it also clears the stored password and finishes the
 * activity; any exception is posted as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3171282.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable
{
    final ChangePasswordClickListener outer;

    PasswordChangeTask(ChangePasswordClickListener listener)
    {
        outer = listener;
    }

    public final void run()
    {
        try
        {

            // These fields are read on this worker thread. Unlike the login fields, they are not
            // trimmed, so spaces are sent as typed.
            String s = outer.oldPassword.getText().toString();
            String s1 = outer.newPassword.getText().toString();
            ChangePasswordActivity changepasswordactivity = outer.parent.activity;
            // The URL is the server base, then "/passport/UserPswEdit.", the page extension, the
            // URL-encoded OldPassWord and NewPassWord values, and then the common parameters.
            String s2 = (new StringBuilder(String.valueOf(ServerConfig.getServerUrl(changepasswordactivity, "")))).append("/passport/UserPswEdit.").append(ServerConfig.pageExtension).append("?OldPassWord=").append(URLEncoder.encode(s)).append("&NewPassWord=").append(URLEncoder.encode(s1)).append(ServerConfig.getCommonParams(changepasswordactivity)).toString();
            PasswordEditResponse passwordeditresponse = new PasswordEditResponse(HttpClient.request(changepasswordactivity, s2, 0, false, true));
            String s3 = passwordeditresponse.result.message;
            // The message is posted before the success check, so the user sees it on failure as
            // well as on success.
            ChangePasswordActivity.getHandler(outer.parent.activity).post(new PasswordChangeResultRunnable(this, s3));
            if (passwordeditresponse.result.success)
            {
                // Only the stored "password" key in the "login" preferences is cleared; the login
                // string and username stay.
                SharedPreferences.Editor editor = outer.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                outer.parent.activity.finish();
            }
        }
        catch (Exception exception)
        {
            // Any exception, whether from the network or from parsing, is sent to the UI through
            // PasswordChangeErrorRunnable.
            ChangePasswordActivity.getHandler(outer.parent.activity).post(new PasswordChangeErrorRunnable(this, exception));
        }
    }
}
