/*
 * Applies an order submission result to the order view reached through the given
 * RefreshReceiverRunnable's resultListener. On success the result is stored on the view. A
 * returned fee and a returned extra amount each replace the amount they earlier added to the
 * running total, and the total text is then redrawn. On failure the status message is shown
 * through the host activity.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

final class OrderSubmitRefreshTask implements Runnable {
    private RefreshReceiverRunnable context;
    private OrderSubmitResult result;

    OrderSubmitRefreshTask(RefreshReceiverRunnable context, OrderSubmitResult result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result.status.success) {
            WeShopOrderSubmitView.setOrderResult(this.context.resultListener.orderView, this.result);
            // The fee is applied only when feeInfo's count is above zero and its amount string is
            // present and non-empty; feeInfo itself must be non-null here.
            if (this.result.feeInfo.count > 0 && this.result.feeInfo.fee != null
                    && this.result.feeInfo.fee.amount != null && !this.result.feeInfo.fee.amount.equals("")) {
                // The stored fee is subtracted before it is overwritten. For example, a total of
                // 100 with an old fee of 10 and a new fee of 15 goes 100, then 90, then 105, and
                // shows as the symbol plus "105.00". Swapping these steps would subtract the new
                // fee instead of the old one.
                WeShopOrderSubmitView.subtractFromTotal(this.context.resultListener.orderView,
                        WeShopOrderSubmitView.getFeeAmount(this.context.resultListener.orderView));
                // Double.parseDouble throws NumberFormatException for a non-numeric amount; the
                // check above already rules out null and "".
                WeShopOrderSubmitView.setFeeAmount(this.context.resultListener.orderView,
                        Double.parseDouble(this.result.feeInfo.fee.amount));
                WeShopOrderSubmitView.addToTotal(this.context.resultListener.orderView,
                        WeShopOrderSubmitView.getFeeAmount(this.context.resultListener.orderView));
                WeShopOrderSubmitView.getTotalView(this.context.resultListener.orderView).setText(
                        WeShopOrderSubmitView.getCurrencySymbol(this.context.resultListener.orderView)
                                + String.format("%.2f",
                                        WeShopOrderSubmitView.getTotalAmount(this.context.resultListener.orderView)));
            }
            // The extra amount follows the same subtract, store, add and redraw steps, and is also
            // guarded against a null extraInfo. When both blocks run, the total text is written
            // twice, the second time with both amounts applied.
            if (this.result.extraInfo != null && this.result.extraInfo.fee != null
                    && this.result.extraInfo.fee.amount != null && !this.result.extraInfo.fee.amount.equals("")) {
                WeShopOrderSubmitView.subtractFromTotal(this.context.resultListener.orderView,
                        WeShopOrderSubmitView.getExtraAmount(this.context.resultListener.orderView));
                WeShopOrderSubmitView.setExtraAmount(this.context.resultListener.orderView,
                        Double.parseDouble(this.result.extraInfo.fee.amount));
                WeShopOrderSubmitView.addToTotal(this.context.resultListener.orderView,
                        WeShopOrderSubmitView.getExtraAmount(this.context.resultListener.orderView));
                WeShopOrderSubmitView.getTotalView(this.context.resultListener.orderView).setText(
                        WeShopOrderSubmitView.getCurrencySymbol(this.context.resultListener.orderView)
                                + String.format("%.2f",
                                        WeShopOrderSubmitView.getTotalAmount(this.context.resultListener.orderView)));
            }
        } else {
            WeShopOrderSubmitView.showMessage(this.context.resultListener.orderView,
                    WeShopOrderSubmitView.getHostActivity(this.context.resultListener.orderView),
                    this.result.status.message);
        }
    }
}
