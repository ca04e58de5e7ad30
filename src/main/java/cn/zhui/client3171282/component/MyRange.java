/*
 * A horizontal count control whose minus and plus buttons step the number held in the EditText.
 * Every change to that text, whether typed or set in code, reports the parsed value to the
 * listener. The bounds of 1 and max apply only to the buttons.
 */
package cn.zhui.client3171282.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.OnRangeChangeListener;

/**
 * A count with minus and plus buttons; the count can also be typed.
 */
public class MyRange extends LinearLayout {
	private EditText countText;
	/**
	 * Upper bound for the plus button. At the default Integer.MAX_VALUE the +1 step cannot
	 * overflow, because plus only fires while the value is below max.
	 */
	private int max = Integer.MAX_VALUE;
	private OnRangeChangeListener listener;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		Button minus = new Button(context);
		minus.setText("-");
		countText = new EditText(context);
		countText.setInputType(InputType.TYPE_CLASS_NUMBER);
		Button plus = new Button(context);
		plus.setText("+");
		addView(minus);
		addView(countText);
		addView(plus);
		minus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Stops at 1: from 2 a press gives 1, and from 1 nothing happens. An empty field
				// reads as 0 and also stays as it is.
				if (getValue() > 1)
					setCount(getValue() - 1);
			}
		});
		plus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (getValue() < max)
					setCount(getValue() + 1);
			}
		});
		countText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// Runs for setCount as well as for typing, so button presses reach the listener
			// through this same path.
			public void afterTextChanged(Editable s) {
				if (listener != null)
					listener.onRangeChange(getValue());
			}
		});
	}

	public void setCount(int count) {
		countText.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnChange(OnRangeChangeListener listener) {
		this.listener = listener;
	}

	public int getValue() {
		try {
			// Empty text, non-digits, or a number beyond int range all throw here and read as 0.
			return Integer.parseInt(countText.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
