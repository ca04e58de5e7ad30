/*
 * Selects one logistics option. It clears the selected flag on every option, marks this one,
 * redraws the options, then loads that option's details on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopLogisticView;

import java.util.List;

public final class SelectItemClickListener
  implements View.OnClickListener
{
  private List items;
  final ActionItem request;
  final WeShopLogisticView view;

  public SelectItemClickListener(WeShopLogisticView paramWeShopLogisticView, List paramList, ActionItem paramActionItem)
  {
    this.view = paramWeShopLogisticView;
    this.items = paramList;
    this.request = paramActionItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    for (int i = 0; i < this.items.size(); i++)
      ((ActionItem)this.items.get(i)).selected = false;
    this.request.selected = true;
    this.view.refreshItems(this.items, WeShopLogisticView.getItemContainer(this.view));
    new Thread(new LogisticsLoadRunnable(this)).start();
  }
}
