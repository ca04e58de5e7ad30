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
        // CLEAR_TOP with SINGLE_TOP brings an existing main instance forward and closes the
        // activities above it.
        intent.setFlags(67108864);
        intent.addFlags(536870912);
        this.adapter.context.startActivity(intent);
    }
}
