package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

/**
 * Callback for ZhuiHaoBeiTouActivity that ignores the event id and arguments and always returns
 * true.
 */
final class ZhuiHaoBeiTouDialogListener implements BetCallback {
    final ZhuiHaoBeiTouActivity activity;

    ZhuiHaoBeiTouDialogListener(ZhuiHaoBeiTouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int eventId, Object... args) {
        return true;
    }
}
