package unnamed;

import java.io.Serializable;

/**
 * The check-in counter of the personal center: its action, whether today's is done, the count.
 */
public final class PersonalCenterUserState implements Serializable {
	public ActionItem action;
	public boolean completed;
	public int count;
	public String data;
}
