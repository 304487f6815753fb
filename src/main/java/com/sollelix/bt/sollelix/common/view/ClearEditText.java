/*
 * Adds a tap-to-clear icon at the end of a text field. The icon is set as the right compound
 * drawable only while the text is non-empty, and a text watcher re-checks this after every edit. A
 * touch release at or right of the icon's left edge empties the text, which makes the watcher hide
 * the icon again.
 */
package com.sollelix.bt.sollelix.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its end while it holds text; a tap on the icon empties it.
 */
public class ClearEditText extends EditText {

    private final Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        // setCompoundDrawables needs bounds already set; the icon is a square 1.5 times the text
        // size, e.g. 24 px for 16 px text.
        clear.setBounds(0, 0, (int) (getTextSize() * 1.5f), (int) (getTextSize() * 1.5f));
        // The watcher is added only after the super constructor has set any text from the layout,
        // so this call shows the icon for that first text.
        showClear();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear();
            }
        });
    }

    private void showClear() {
        setCompoundDrawables(null, null, length() > 0 ? clear : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, so a tap counts only while the icon shows; with width
        // 500, right padding 20 and a 24 px icon the hit area starts at x = 456.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            // Returning true consumes the release so it is not also handled as a normal tap.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
