package com.zenvotro.nicev;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.ViewEventListener;

/**
 * A vertical group that holds the DrawInputView of a note at a set height and hands the pen and
 * menu listeners on to it.
 */
public class DrawGroupView extends LinearLayout {

    public final DrawInputView inputView;

    /**
     * Height of the input view in pixels; 0 until set, which lets it fill the group.
     */
    public int inputViewHeight = 0;

    public DrawGroupView(Context context) {
        super(context);
        inputView = new DrawInputView(context);
        initView();
    }

    public DrawGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputView = new DrawInputView(context);
        initView();
    }

    public DrawGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inputView = new DrawInputView(context);
        initView();
    }

    public final void initView() {
        setOrientation(VERTICAL);
        addView(inputView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setInputViewHeight(int height) {
        this.inputViewHeight = height;
        ViewGroup.LayoutParams params = inputView.getLayoutParams();
        params.height = height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
        inputView.setLayoutParams(params);
    }

    /**
     * The listener hears when a drawing is complete, 200 ms after the pen is lifted, and after the
     * strokes are cleared.
     */
    public void setOnPenUpEvent(ViewEventListener listener) {
        inputView.setOnPenUpEvent(listener);
    }

    /**
     * The listener hears touches on the menu icon in the input view's top left corner.
     */
    public void setOnMenuClickEvent(ViewEventListener listener) {
        inputView.setOnMenuClickEvent(listener);
    }
}
