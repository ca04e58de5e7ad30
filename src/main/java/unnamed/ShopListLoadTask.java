/*
 * Loads a page of shops in the background and then, on the UI thread, either opens a shop list
 * screen or embeds the list in a container. The constructor shows a loading dialog. doInBackground
 * runs fetchShopList, which checks login and queries ten shops for the first district's id, or for
 * 0 when there are no districts. onPostExecute routes the result by mode and dismisses the dialog.
 * The context is cast to Activity whenever a message is shown or a screen is started for a result,
 * so it must be one on those paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.LayoutRelative;
import cn.zhui.client3171282.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends AsyncTask {
    private ShopListResult shopList;
    private ActionItem action;
    private ArrayList districts = new ArrayList();
    private Context context;
    /**
     * Mode 0 starts the list screen and 1 starts it for a result; a negative value embeds a
     * WeShopAroundView into the container instead.
     */
    private int mode;
    private LayoutRelative container;
    private int page;
    private RelativeLayout.LayoutParams params;
    private Intent intent;
    private LoadingDialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] objects) {
        return fetchShopList();
    }

    @Override
    protected final void onPostExecute(Object o) {
        ShopListResult result = (ShopListResult) o;
        // A null result means the fetch threw or the login check failed. A generic message is
        // shown for the first; the second has opened the login screen.
        if (result != null) {
            if (result.status.success) {
                // Both starting modes share this intent. Other non-negative values build it
                // without starting anything.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopList", result);
                    intent.putExtra("DistrictList", districts);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    // Request code 60234 identifies this result in the caller's onActivityResult.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Negative modes build the view in place with the stored params and add it to
                    // the container, so no new screen opens.
                    WeShopAroundView view = new WeShopAroundView(context);
                    view.setLayoutParams(params);
                    view.setData((BaseActivity) context, districts, action, result);
                    container.addView(view);
                }
            } else {
                // The server answered but reported failure, so its own message and status are
                // shown.
                ActionLauncher.showMessage((Activity) context, result.status.message, result.status);
            }
        } else if (MyApplication.isLoggedIn) {
            ActionLauncher.showMessage((Activity) context, context.getString(R.string.load_failed), null);
        }

        progressDialog.dismiss();

        super.onPostExecute(result);
    }

    public ShopListLoadTask(Context context, ActionItem action, int mode, ArrayList districts,
                            int page,
                            InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.action = action;
        this.context = context;
        this.mode = mode;
        this.container = container;
        this.params = params;
        this.districts = districts;
        this.page = page;

        // The dialog is shown at construction so it covers the background fetch. onPostExecute
        // dismisses it.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ShopListResult fetchShopList() {
        try {
            if (ImageUtils.checkLogin(context)) {
                // The first district's id filters the query, 0 is sent when there are no
                // districts, and the page size is 10.
                if (districts.size() > 0) {
                    shopList = ApiClient.getShopList(context,
                            ((ShopCategory) districts.get(0)).id,
                            "",
                            page,
                            10);
                } else {
                    shopList = ApiClient.getShopList(context,
                            0,
                            "",
                            page,
                            10);
                }
            } else {
                // When the login check fails, shopList stays null, which onPostExecute treats as
                // the not-logged-in case.
                ActionLauncher.showMessage((Activity) context, context.getString(R.string.around_login_first), null);
            }
        } catch (Exception e) {
            // After an exception shopList may still be null, which leads to the generic
            // load-failed message when MyApplication.isLoggedIn is set.
            e.printStackTrace();
            progressDialog.dismiss();
        }
        return shopList;
    }
}
