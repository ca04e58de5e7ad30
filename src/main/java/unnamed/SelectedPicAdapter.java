/*
 * Shows a review's chosen pictures as square cells sized to a fifth of the screen width. An entry
 * with a file path is decoded from that file. An entry with no path draws the add-picture image
 * and, when tapped, hands control to the evaluation view's picker listener.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * The review's chosen pictures, then the cell that adds more.
 */
public final class SelectedPicAdapter extends BaseAdapter {
	private WeShopEvaluationView view;
	private ArrayList<SelectedPic> pics;

	public SelectedPicAdapter(WeShopEvaluationView view, ArrayList pics) {
		this.view = view;
		this.pics = pics;
	}

	@Override
	public final int getCount() {
		return pics.size();
	}

	@Override
	public final Object getItem(int position) {
		return pics.get(position);
	}

	public final SelectedPic getPicItem(int position) {
		return pics.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BaseActivity activity = WeShopEvaluationView.getBaseActivity(view);
		ImageView image = new ImageView(activity);
		// For example, a screen 1080 pixels wide gives cells of 216 by 216 pixels.
		int side = activity.screenWidth / 5;
		image.setLayoutParams(new AbsListView.LayoutParams(side, side));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Only the entry without a path gets a click listener; picture cells do not respond to
		// taps here.
		if (pics.get(position).path == null) {
			image.setImageResource(R.drawable.after_add_pic);
			image.setOnClickListener(new WeShopEvaluationPickClickListener(view));
		} else {
			image.setImageBitmap(BitmapFactory.decodeFile(pics.get(position).path));
		}
		return image;
	}
}
