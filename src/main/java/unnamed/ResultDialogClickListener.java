/*
 * Acts on a click in a request's result dialog, but only when the response status is success. UI
 * control 1 finishes the requesting activity, 6 finishes it with result 2, and 7 or 8 bring main
 * back to the top. Other codes do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3171282.main;

final class ResultDialogClickListener implements android.content.DialogInterface.OnClickListener {

    private ResultDialogHandler owner;
    
    ResultDialogClickListener(ResultDialogHandler handler) {
        owner = handler;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        // A failed response leaves the activity as it is.
        if(!owner.response.status.success) return;
        
        switch(owner.request.actionItem.uiControl)
        {
            case 1:
                owner.request.activity.finish();
                break;

            case 6:
                owner.request.activity.setResult(2);
                owner.request.activity.finish();
                break;

            case 7:
            {
                Intent reloadIntent = new Intent(owner.request.activity, main.class);
                reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                owner.request.activity.startActivity(reloadIntent);
                break;
            }
            // Unlike case 7, SINGLE_TOP is not added here, and main receives RELOAD. Neither case
            // finishes the current activity.
            case 8:
            {
                Intent reloadIntent = new Intent(owner.request.activity, main.class);
                reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                reloadIntent.putExtra("RELOAD", true);
                owner.request.activity.startActivity(reloadIntent);
                break;
            }
        }
    }
}
