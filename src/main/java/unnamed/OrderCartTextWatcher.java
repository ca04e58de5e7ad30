package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps what the user types in a cart row as that item's remark.
 */
final class OrderCartTextWatcher implements TextWatcher {
	private OrderCartAdapter adapter;
	private CartItem item;

	OrderCartTextWatcher(OrderCartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		item.remark = s.toString();
	}
}
