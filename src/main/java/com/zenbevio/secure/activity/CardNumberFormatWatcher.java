/*
 * Keeps the card-number input formatted while typing: each edit goes through
 * TextFormatter.formatCardNumber with the current cursor, is written back with the adjusted
 * cursor, and then PayMain.queryBankCard is called.
 */
package com.zenbevio.secure.activity;

import android.text.Editable;

import com.zenbevio.secure.util.FormattedText;
import com.zenbevio.secure.util.SimpleTextWatcher;
import com.zenbevio.secure.util.TextFormatter;

final class CardNumberFormatWatcher extends SimpleTextWatcher
{
    CardNumberFormatWatcher(PayMain payMain)
    {
        this.payMain = payMain;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // Detach while reformatting so setText does not retrigger this watcher
        payMain.cardNumberInput.removeTextChangedListener(this);
        FormattedText formattedtext = new FormattedText(editable.toString(), payMain.cardNumberInput.getSelectionStart());
        TextFormatter.formatCardNumber(formattedtext);
        payMain.cardNumberInput.setText(formattedtext.text);
        // The cursor is restored from the formatter's result, because setText alone moves it.
        payMain.cardNumberInput.setSelection(formattedtext.cursor);
        payMain.cardNumberInput.addTextChangedListener(this);
        // Called after reattaching, on every edit, including partial numbers.
        payMain.queryBankCard();
    }

    final PayMain payMain;
}
