/*
 * Creates a dialog with year, month and day wheels set to today; the year wheel runs from this
 * year minus 100 to plus 20. It keeps the day wheel's maximum equal to the length of the chosen
 * month, and confirm reports the three wheel values.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Picks a date with year, month and day wheels, starting at today.
 */
public class DateDialog {

    public interface OnListener {
        /** month runs from 1 to 12. */
        void onSelected(BaseDialog dialog, int year, int month, int day);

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
            Calendar today = Calendar.getInstance();
            int thisYear = today.get(Calendar.YEAR);
            NumberPicker year = dialog.addWheel(thisYear - 100, thisYear + 20, thisYear);
            // Calendar months run 0 to 11, so the wheel shows MONTH plus 1.
            NumberPicker month = dialog.addWheel(1, 12, today.get(Calendar.MONTH) + 1);
            NumberPicker day = dialog.addWheel(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
            NumberPicker.OnValueChangeListener fitDays = (picker, oldValue, newValue) -> {
                Calendar c = Calendar.getInstance();
                // Clearing first drops the current time's fields, so only the chosen year and
                // month decide the month length, e.g. February 2024 gives 29 and February 2023
                // gives 28. A day above the new maximum is pulled down to it by setMaxValue.
                c.clear();
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            };
            year.setOnValueChangedListener(fitDays);
            month.setOnValueChangedListener(fitDays);
            dialog.setActions(() -> listener.onSelected(dialog, year.getValue(), month.getValue(), day.getValue()),
                    () -> listener.onCancel(dialog));
            dialog.show();
        }
    }
}
