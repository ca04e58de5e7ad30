package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A date that can be moved by days; its parts read as java.util.Date's do, the day as the day of the month.
 */
public final class CalendarDate {
	private Calendar calendar = Calendar.getInstance();

	public CalendarDate(Date date) {
		calendar.setTime(date);
	}

	public final void addDays(int days) {
		calendar.add(Calendar.DATE, days);
	}

	public final int getYear() {
		return calendar.getTime().getYear();
	}

	public final int getMonth() {
		return calendar.getTime().getMonth();
	}

	public final int getDay() {
		return calendar.getTime().getDate();
	}
}
