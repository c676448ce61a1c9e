/*
 * Writes the expiry month and year picked in the date dialog into PayMain's validity text,
 * replacing any choice earlier than the current month with the current month and year.
 */
package com.zenbevio.secure.activity;

import com.zenbevio.secure.R;
import com.zenbevio.secure.dialog.DateSelectCallback;
import java.util.Calendar;

final class ExpiryPickerCallback implements DateSelectCallback {
    final PayMain payMain;

    ExpiryPickerCallback(PayMain payMain) {
        this.payMain = payMain;
    }

    @Override
    public final void onDateSelected(int year, int month) {
        // month runs from 1 to 12. Both are padded and
        // joined so they compare as year followed by two-digit month.
        String str1;
        String tempMonth;
        if (month < 10) {
            tempMonth = "0" + month;
        } else {
            tempMonth = String.valueOf(month);
        }
        String tempYear = String.valueOf(year);
        // Calendar.MONTH is zero-based, so 1 is added to match the picker's range.
        if (payMain.calendar.get(Calendar.MONTH) + 1 < 10)
            str1 = "0" + (payMain.calendar.get(Calendar.MONTH) + 1);
        else
            str1 = "" + (1 + payMain.calendar.get(Calendar.MONTH));
        String str2 = payMain.calendar.get(Calendar.YEAR) + str1;
        // Joining the year with a two-digit month keeps numeric order. Within one year, month 9
        // gives suffix 09 and month 10 gives suffix 10, so 09 < 10 and the comparison works across
        // years too.
        if (Integer.parseInt(tempYear + tempMonth) < Integer.parseInt(str2)) {
            payMain.validTimeView.setText(this.payMain.getString(R.string.ll_date, str1, payMain.calendar.get(Calendar.YEAR)));
        } else {
            payMain.validTimeView.setText(this.payMain.getString(R.string.ll_date, tempMonth, tempYear));
        }
    }
}
