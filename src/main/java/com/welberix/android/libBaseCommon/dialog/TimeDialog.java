/*
 * Creates a dialog with hour, minute and second wheels starting at the current time, and reports
 * their values on confirm or calls onCancel.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Picks a time of day with hour, minute and second wheels, starting at now.
 */
public class TimeDialog {

    public interface OnListener {
        /** hour runs from 0 to 23. */
        void onSelected(BaseDialog dialog, int hour, int minute, int second);

        void onCancel(BaseDialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private OnListener listener;

        public Builder(Context context) {
            super(context);
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        public void show() {
            BaseDialog dialog = create();
            Calendar now = Calendar.getInstance();
            // HOUR_OF_DAY is the 24-hour field, matching the 0 to 23 wheel; minute and second both
            // run 0 to 59.
            NumberPicker hour = dialog.addWheel(0, 23, now.get(Calendar.HOUR_OF_DAY));
            NumberPicker minute = dialog.addWheel(0, 59, now.get(Calendar.MINUTE));
            NumberPicker second = dialog.addWheel(0, 59, now.get(Calendar.SECOND));
            // The values are read when confirm is pressed, not when the dialog opens.
            dialog.setActions(() -> listener.onSelected(dialog, hour.getValue(), minute.getValue(), second.getValue()),
                    () -> listener.onCancel(dialog));
            dialog.show();
        }
    }
}
