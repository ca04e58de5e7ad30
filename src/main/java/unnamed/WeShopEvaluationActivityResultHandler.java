/*
 * Handles the picture picker's result when the request code is 60234 and the result code is 50000.
 * That request is started by WeShopEvaluationPickClickListener. The handler replaces the selected
 * pictures, chooses between the grid and the add-picture view, moves the content below the grid,
 * and starts uploads for pictures that are not finished.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class WeShopEvaluationActivityResultHandler
  implements ActivityResultListener
{
  private WeShopEvaluationView evaluationView;

  public WeShopEvaluationActivityResultHandler(WeShopEvaluationView evaluationView)
  {
    this.evaluationView = evaluationView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (resultCode == 50000))
    {
      // When the extra is missing, the earlier selection is kept, and the size check below still
      // runs on it.
      ArrayList localArrayList = data.getParcelableArrayListExtra("SelectedPics");
      if (localArrayList != null)
        WeShopEvaluationView.setSelectedPics(this.evaluationView, localArrayList);
      // The grid appears only when more than one entry is selected. With one or none, the
      // add-picture view returns and no uploads start.
      if (WeShopEvaluationView.getSelectedPics(this.evaluationView).size() > 1)
      {
        WeShopEvaluationView.getAddPicView(this.evaluationView).setVisibility(View.GONE);
        WeShopEvaluationView.getPicGrid(this.evaluationView).setVisibility(View.VISIBLE);
        // A new adapter is built from the selection on every result, so the upload loop reads the
        // progress stored in the picture items.
        WeShopEvaluationView.setPicAdapter(this.evaluationView, new SelectedPicAdapter(this.evaluationView, WeShopEvaluationView.getSelectedPics(this.evaluationView)));
        WeShopEvaluationView.getPicGrid(this.evaluationView).setAdapter(WeShopEvaluationView.getPicAdapter(this.evaluationView));
        RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getContentLayout(this.evaluationView).getLayoutParams();
        // Rule 3 is RelativeLayout.BELOW, which puts the content under the picture grid.
        localLayoutParams.addRule(3, R.id.after_pic_grid);
        WeShopEvaluationView.getContentLayout(this.evaluationView).setLayoutParams(localLayoutParams);
        // Uploads each picture below 100 percent, stopping before the last adapter position. The
        // uploads share AsyncTask's pool.
        for (int i = 0; i < -1 + WeShopEvaluationView.getPicAdapter(this.evaluationView).getCount(); i++)
          if (WeShopEvaluationView.getPicAdapter(this.evaluationView).getPicItem(i).uploadProgress != 100)
          {
            // The upload task receives the adapter index. For 4 positions with progress 100, 40, 0
            // and unchecked, tasks start for indices 1 and 2.
            SelectedPicUploadTask localUploadTask = new SelectedPicUploadTask(this.evaluationView, i);
            if (Build.VERSION.SDK_INT >= 11)
              localUploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            else
              localUploadTask.execute(new Void[0]);
          }
      }
      else
      {
        WeShopEvaluationView.getAddPicView(this.evaluationView).setVisibility(View.VISIBLE);
        WeShopEvaluationView.getPicGrid(this.evaluationView).setVisibility(View.GONE);
      }
    }
  }
}
