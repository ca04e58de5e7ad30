/*
 * Lets the user tick pictures from one album bucket and hands the chosen list back to the caller.
 * The constructor takes the pictures already chosen from the intent, queries the media store for
 * every image path in the bucket, and shows them in a grid whose check boxes add to or remove from
 * pics. OK appends an entry with a null path, sets the list as the result and closes the activity.
 */
package cn.zhui.client3171282.view;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.CoverInfo;
import unnamed.SelectedPic;

import java.util.ArrayList;

/**
 * Picks the review's pictures from one album: a tap ticks or unticks one, OK returns them.
 */
public class WeShopPicPickView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Paths of the images in the bucket in cursor order; grid position i shows the path at index
	 * i.
	 */
	private ArrayList<String> paths = new ArrayList<String>();
	/**
	 * The chosen pictures; each has a non-null path except the entry OK appends last.
	 */
	private ArrayList<SelectedPic> pics = new ArrayList<SelectedPic>();

	public WeShopPicPickView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.after_pick, this);
		ArrayList<SelectedPic> selected = activity.getIntent().getParcelableArrayListExtra("SelectedPics");
		// Entries with a null path, such as the one OK appends, are dropped so only real pictures
		// are carried over.
		for (SelectedPic pic : selected)
			if (pic.path != null)
				pics.add(pic);
		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media.BUCKET_ID + "=?",
				new String[] { ((CoverInfo) activity.getIntent().getSerializableExtra("CoverInfo")).bucketId }, null);
		// A null cursor leaves the grid empty.
		while (cursor != null && cursor.moveToNext())
			paths.add(cursor.getString(0));
		if (cursor != null)
			cursor.close();
		((GridView) findViewById(R.id.after_pick_grid)).setAdapter(new BaseAdapter() {
			public int getCount() {
				return paths.size();
			}

			public Object getItem(int position) {
				return paths.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(final int position, View convertView, ViewGroup parent) {
				// A new box is built for every row and convertView is not reused, so each call
				// decodes the file again.
				CheckBox box = new CheckBox(WeShopPicPickView.this.activity);
				// Four cells per screen width, e.g. a width of 1080 px gives 270 px squares.
				int side = WeShopPicPickView.this.activity.screenWidth / 4;
				box.setLayoutParams(new AbsListView.LayoutParams(side, side));
				box.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(paths.get(position))));
				// A path already in pics shows as ticked, so earlier choices survive scrolling.
				box.setChecked(indexOf(paths.get(position)) >= 0);
				box.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						// By the time onClick runs the box has already toggled, so isChecked gives
						// the new state.
						if (((CheckBox) view).isChecked())
							pics.add(new SelectedPic(paths.get(position)));
						else
							pics.remove(indexOf(paths.get(position)));
					}
				});
				return box;
			}
		});
		findViewById(R.id.after_pick_ok).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				pics.add(new SelectedPic(null));
				// Result code 50000 with the list under "SelectedPics", the same key the
				// constructor reads.
				WeShopPicPickView.this.activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
				WeShopPicPickView.this.activity.finish();
			}
		});
	}

	/**
	 * Linear search by path equality; returns the index of the first match, or -1 if none matches.
	 */
	private int indexOf(String path) {
		for (int i = 0; i < pics.size(); i++)
			if (pics.get(i).path.equals(path))
				return i;
		return -1;
	}
}
