/*
 * One region with its name and id, which can travel in an Intent either as a Parcelable or as a
 * Serializable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One region (province, city or district).
 */
public class CityItem implements Parcelable, java.io.Serializable {
	public String name;
	public int id;

	public CityItem(JsonNode node) {
		name = node.getString("Name");
		id = node.getInt("ID");
	}

	/**
	 * Reads name then id, in the same order writeToParcel writes them; if the two orders differ,
	 * the fields read back wrong.
	 */
	CityItem(Parcel in) {
		name = in.readString();
		id = in.readInt();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeInt(id);
	}

	/**
	 * Android needs this static CREATOR to rebuild CityItems from a Parcel.
	 */
	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
