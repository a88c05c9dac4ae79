/*
 * Stand-in for the TitleBar library's view (com.hjq.bar, not served here): a row with a left (back)
 * button, a title and a right button. Their words come from the layout (app:leftTitle, app:title,
 * app:rightTitle); each click is handed to the OnTitleBarListener.
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String left = array.getString(R.styleable.TitleBar_leftTitle);
        leftView = addText(left == null ? "返回" : left, 0f);
        titleView = addText(array.getString(R.styleable.TitleBar_title), 1f);
        rightView = addText(array.getString(R.styleable.TitleBar_rightTitle), 0f);
        array.recycle();
        titleView.setGravity(Gravity.CENTER);
        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(this);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(this);
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(this);
        });
    }

    private TextView addText(CharSequence text, float weight) {
        TextView view = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(text);
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }
}
