/*
 * On command tag -1, parses the first argument's text as an index and maps 0, 1, 2 and 3 to play
 * types 1, 2, 3 and 4; any other index leaves the play type unchanged. Every tag returns false,
 * unlike the other callbacks here, which return true. param2 must hold at least one element whose
 * text parses as an int.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class PayChannelCallback implements BetCallback {
    final BuyTogetherDetailActivity activity;
    PayChannelCallback(final BuyTogetherDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final boolean onAction(int cmdTag, Object... param2) {
        if (cmdTag == -1) {
            int index = Integer.parseInt(param2[0].toString());
            if(index==0){
            	BuyTogetherDetailActivity.setPlayType((byte) 1);
			}
			if(index==1){
				BuyTogetherDetailActivity.setPlayType((byte) 2);
			}
			if(index==2){
				BuyTogetherDetailActivity.setPlayType((byte) 3);
			}
			if(index==3){
				BuyTogetherDetailActivity.setPlayType((byte) 4);
			}
        }
        return false;
    }
}
