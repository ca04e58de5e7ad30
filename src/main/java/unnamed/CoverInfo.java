package unnamed;

import java.io.Serializable;

/**
 * One picture album on the phone: its id, name and first picture.
 */
public final class CoverInfo implements Serializable {
	public String bucketId;
	public String name;
	public String path;

	public CoverInfo(String bucketId, String name, String path) {
		this.bucketId = bucketId;
		this.name = name;
		this.path = path;
	}
}
