package unnamed;

import java.io.Serializable;

/**
 * The group that an opened action belongs to, handed to the screen that shows it.
 */
public final class InnerItem implements Serializable {
	public boolean showGroup;
	public ActionGroup group;
	public Object extra;

	public InnerItem(boolean showGroup, ActionGroup group, Object extra) {
		this.showGroup = showGroup;
		this.group = group;
		this.extra = extra;
	}
}
