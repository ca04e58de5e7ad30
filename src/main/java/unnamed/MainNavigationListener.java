/*
 * Returns to the main activity. CLEAR_TOP finishes the activities above an existing instance, and
 * SINGLE_TOP reuses that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3171282.main;

final class MainNavigationListener implements View.OnClickListener {
    private ImageListAdapter adapter;

    MainNavigationListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(intent);
    }
}
