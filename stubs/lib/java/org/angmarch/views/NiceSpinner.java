// Stand-in for org.angmarch.views.NiceSpinner (library served by no registry here); own small implementation.
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that shows one entry of a list. A tap opens a list dialog (AlertDialog.setItems) with
 * every entry except the one shown; the listener gets the position in that shorter list.
 */
public class NiceSpinner extends TextView {

    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener listener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** Replaces the entries and shows entry 0. */
    public void attachDataSource(List<String> data) {
        items.clear();
        if (data != null) {
            for (Object item : data) {
                items.add(String.valueOf(item));
            }
        }
        selectedIndex = 0;
        setText(items.isEmpty() ? "" : items.get(0));
    }

    /** Shows the entry at index without calling the listener. */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
            setText(items.get(index));
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        showDropDown();
        return true;
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        final CharSequence[] others = new CharSequence[items.size() - 1];
        for (int i = 0, j = 0; i < items.size(); i++) {
            if (i != selectedIndex) {
                others[j++] = items.get(i);
            }
        }
        // A dialog opens in the middle of the screen, unlike the library, which drops the list
        // down under the view itself.
        new AlertDialog.Builder(getContext())
                .setItems(others, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedIndex = which >= selectedIndex ? which + 1 : which;
                        setText(items.get(selectedIndex));
                        if (listener != null) {
                            ListView list = ((AlertDialog) dialog).getListView();
                            View row = list == null ? null : list.getChildAt(which - list.getFirstVisiblePosition());
                            listener.onItemSelected(list, row, which, which);
                        }
                    }
                })
                .show();
    }
}
