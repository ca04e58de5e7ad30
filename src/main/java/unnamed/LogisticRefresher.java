/*
 * Applies a loaded logistics result to the logistics view. On success it gives each entry a day
 * label, sets the entries on the adapter and writes how long ago the last entry happened. On
 * failure it posts LogisticUiUpdater to show the status message. The view's stored year, month and
 * day act as the day being labelled during the loop and are overwritten with today's date
 * afterwards.
 */
package unnamed;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticRefresher implements Runnable {
	final LogisticsLoadRunnable owner;
	final LogisticInfo result;

	LogisticRefresher(LogisticsLoadRunnable owner, LogisticInfo result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		if (this.result.status.success) {
			// A date that fails to parse is logged, its entry keeps whatever label it had, and the
			// loop moves on.
			for (int i = 0; i < this.result.data.entries.size(); i++) {
				try {
					LogisticEntry entry = this.result.data.entries.get(i);
					Date date = WeShopLogisticView.getDateFormat(this.owner.listener.view).parse(entry.date);
					if (i == 0) {
						WeShopLogisticView.setYear(this.owner.listener.view, date.getYear());
						WeShopLogisticView.setMonth(this.owner.listener.view, date.getMonth());
						WeShopLogisticView.setDay(this.owner.listener.view, date.getDate());
						// The day label is the text between the first '-' and the first space,
						// e.g. "YYYY-MM-DD hh:mm:ss" gives "MM-DD".
						entry.dayLabel = entry.date.substring(1 + entry.date.indexOf("-"), entry.date.indexOf(" "));
					} else {
						// Only the first entry of each day shows a day label
						if ((WeShopLogisticView.getYear(this.owner.listener.view) == date.getYear())
								&& (WeShopLogisticView.getMonth(this.owner.listener.view) == date.getMonth())
								&& (WeShopLogisticView.getDay(this.owner.listener.view) == date.getDate())) {
							entry.dayLabel = "";
						} else {
							WeShopLogisticView.setYear(this.owner.listener.view, date.getYear());
							WeShopLogisticView.setMonth(this.owner.listener.view, date.getMonth());
							WeShopLogisticView.setDay(this.owner.listener.view, date.getDate());
							entry.dayLabel = entry.date.substring(1 + entry.date.indexOf("-"), entry.date.indexOf(" "));
						}
						// Only entries after the first reach this check. A label for today becomes
						// the today string, and one whose next day is today becomes the yesterday
						// string.
						if (!entry.dayLabel.equals("")) {
							Date now = new Date();
							if ((date.getYear() == now.getYear())
									&& (date.getMonth() == now.getMonth())
									&& (date.getDate() == now.getDate()))
								entry.dayLabel = WeShopLogisticView.getContext(this.owner.listener.view)
										.getString(R.string.after_today);

							CalendarDate nextDay = new CalendarDate(date);
							nextDay.addDays(1);
							if ((nextDay.getYear() == now.getYear())
									&& (nextDay.getMonth() == now.getMonth())
									&& (nextDay.getDay() == now.getDate()))
								entry.dayLabel = WeShopLogisticView.getContext(this.owner.listener.view)
										.getString(R.string.after_yesterday);
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			WeShopLogisticView.getAdapter(this.owner.listener.view).setItems(this.result.data.entries);
			WeShopLogisticView.getAdapter(this.owner.listener.view).notifyDataSetChanged();
			try {
				if (this.result.data.entries.size() > 0) {
					Date now = new Date();
					WeShopLogisticView.setYear(this.owner.listener.view, now.getYear());
					WeShopLogisticView.setMonth(this.owner.listener.view, now.getMonth());
					WeShopLogisticView.setDay(this.owner.listener.view, now.getDate());
					Date lastDate = WeShopLogisticView.getDateFormat(this.owner.listener.view)
							.parse(this.result.data.entries.get(-1 + this.result.data.entries.size()).date);
					// Whole days and leftover hours since the last entry, e.g. 30 hours gives days
					// 1 and hours 6, are substituted for '#' and '*' in the elapsed string.
					long days = (now.getTime() - lastDate.getTime()) / 1000L / 24L / 60L / 60L;
					long hours = (now.getTime() - lastDate.getTime()) / 1000L / 60L / 60L - days * 24L;
					WeShopLogisticView.getTimeText(this.owner.listener.view)
							.setText(WeShopLogisticView.getContext(this.owner.listener.view).getString(R.string.after_elapsed)
									.replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			WeShopLogisticView.getUiHandler(this.owner.listener.view).post(new LogisticUiUpdater(this));
		}
	}
}
