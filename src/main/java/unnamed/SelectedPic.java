package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture chosen for a review: its file, and how much of it is uploaded. The last one of a
 * selection has no file: it is the cell that adds more.
 */
public final class SelectedPic implements Parcelable {
	public String path;
	public int uploadProgress;

	public SelectedPic(String path) {
		this.path = path;
	}

	public static final Creator<SelectedPic> CREATOR = new Creator<SelectedPic>() {
		public SelectedPic createFromParcel(Parcel in) {
			SelectedPic pic = new SelectedPic(in.readString());
			pic.uploadProgress = in.readInt();
			return pic;
		}

		public SelectedPic[] newArray(int size) {
			return new SelectedPic[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(path);
		out.writeInt(uploadProgress);
	}
}
