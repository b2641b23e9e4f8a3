/*
 * A small stand-in for XUI's TitleBar, written from this app's callers.
 */
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xutil.display.DensityUtils;

/**
 * A page's top bar: the back word "返回" on the left, the title in the centre and text actions
 * on the right. Each of them is a plain TextView child.
 */
public class TitleBar extends FrameLayout {
    private static final String BACK_TEXT = "返回";

    private final TextView leftText;
    private final TextView titleText;
    private final LinearLayout actionLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DensityUtils.dp2px(context, 48));

        leftText = createTextView(context, BACK_TEXT, 15);
        leftText.setClickable(true);
        addView(leftText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleText = createTextView(context, "", 18);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        actionLayout = new LinearLayout(context);
        actionLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(actionLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * Shows title in the centre of the bar.
     */
    void setTitle(CharSequence title) {
        // In this stub setTitle is package-private and returns nothing, whereas XUI's TitleBar has
        // a public setTitle that returns the bar for chaining.
        titleText.setText(title);
    }

    /**
     * Runs listener when the back word is clicked.
     */
    void setLeftClickListener(View.OnClickListener listener) {
        // This is also package-private and void here, unlike XUI's public setLeftClickListener,
        // which returns the bar.
        leftText.setOnClickListener(listener);
    }

    /**
     * Adds action as a clickable text at the right end, after the actions added before it.
     * Returns the view that shows it.
     */
    public View addAction(Action action) {
        TextView actionView = createTextView(getContext(), action.getText(), 15);
        // Only text actions are drawn here; XUI's TitleBar can also show an action as an image,
        // which this stub's Action cannot describe.
        actionView.setOnClickListener(view -> action.performAction(view));
        actionLayout.addView(actionView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return actionView;
    }

    private static TextView createTextView(Context context, String text, float textSizeSp) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtils.dp2px(context, 12);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    /**
     * Something the bar shows by its text and runs when that text is clicked.
     */
    public interface Action {
        /**
         * The text shown in the bar.
         */
        String getText();

        /**
         * Called with the clicked view.
         */
        void performAction(View view);
    }

    /**
     * An action shown as a given text; subclasses say what a click does.
     */
    public abstract static class TextAction implements Action {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public abstract void performAction(View view);
    }
}
