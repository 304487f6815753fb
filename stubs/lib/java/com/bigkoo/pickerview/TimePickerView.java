// Stand-in for com.bigkoo.pickerview.TimePickerView (library served by no registry here); own small implementation.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker shown as an android.app.DatePickerDialog (year, month, day only; the type and
 * centre-label settings are accepted but not used). Submit reports the date at midnight.
 */
public class TimePickerView {

    /** Receives the chosen date; the view is always null. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final Calendar chosen = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    /** Opens the dialog on the last chosen date (today at first). */
    public void show() {
        final DatePickerDialog dialog = new DatePickerDialog(builder.context, null,
                chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, builder.submitText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                DatePicker picker = dialog.getDatePicker();
                chosen.clear();
                chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), 0, 0, 0);
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(chosen.getTime(), null);
                }
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, builder.cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
    }

    /** Collects the settings and builds the picker. */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String cancelText;
        private String submitText;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            cancelText = context.getString(android.R.string.cancel);
            submitText = context.getString(android.R.string.ok);
        }

        /** Accepted for compatibility; the dialog always shows year, month and day. */
        public Builder setType(boolean[] type) {
            // The flags are ignored here; in the picker library they choose which of the year,
            // month, day, hour, minute and second columns show.
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        /** Accepted for compatibility; the dialog has no labels to place. */
        public Builder isCenterLabel(boolean center) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
