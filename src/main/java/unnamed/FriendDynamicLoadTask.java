/*
 * Loads the first page of friend dynamics (page 1, 20 entries) on a background thread, then either
 * opens a screen with the result or draws it inside a given container. The constructor shows a
 * loading dialog at once, so it must be called on the UI thread, and onPostExecute closes the
 * dialog when the load finishes. The mode field picks the outcome: 0 starts BaseActivity, 1 starts
 * it for a result with request code 60234, and any negative value adds a WeShopFriendDynamicView
 * to the container. A failed or unsuccessful load shows a message through ActionLauncher instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.LayoutRelative;
import cn.zhui.client3171282.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask
{
  private Context context;
  private ActionItem action;
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private LoadingDialog progressDialog;
  private FriendDynamicList result;
  private Intent intent;

  public FriendDynamicLoadTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.action = action;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadFriendDynamics();
  }

  private FriendDynamicList loadFriendDynamics()
  {
    try
    {
      // On an exception the result field keeps its earlier value, which is null on a first run, so
      // onPostExecute reports the load failure.
      this.result = ApiClient.getFriendDynamicList(this.context, 1, 20);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.progressDialog.dismiss();
    }
    return this.result;
  }

  @Override
  protected final void onPostExecute(Object object)
  {
    FriendDynamicList paramFriendDynamicList = (FriendDynamicList)object;
    // The field is checked rather than the parameter; both hold the same object returned by
    // loadFriendDynamics.
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("FriendDynamicList", this.result);
          this.intent.putExtra("ActionItem", this.action);
          this.intent.putExtra("ZID", this.action.zid);
          this.intent.putExtra("ActionID", this.action.actionId);
          this.intent.putExtra("SourceID", this.action.sourceId);
          this.intent.putExtra("ActionParam", this.action.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory the opened screen is flagged as not staying on the back stack once
          // the user leaves it.
          if (!this.action.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Mode 1 casts the context to Activity, so it needs an Activity context to receive the
          // result.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // The inline path casts the context to BaseActivity for setData and uses the layout
          // params given to the constructor.
          WeShopFriendDynamicView localWeShopFriendDynamicView = new WeShopFriendDynamicView(this.context);
          localWeShopFriendDynamicView.setLayoutParams(this.layoutParams);
          localWeShopFriendDynamicView.setData((BaseActivity)this.context, this.result);
          this.container.addView(localWeShopFriendDynamicView);
        }
      }
      else
        ActionLauncher.showMessage((Activity)this.context, this.result.status.message, this.result.status);
    }
    else
      ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.load_failed), null);
    // Runs after every branch, including the success and failure paths.
    this.progressDialog.dismiss();
    super.onPostExecute(paramFriendDynamicList);
  }
}
