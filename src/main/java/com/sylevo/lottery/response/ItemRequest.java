/*
 * Wraps one ItemInfo on a BaseResponse subclass fixed to the short 1539; setItem keeps the
 * caller's reference rather than a copy, so later changes to that ItemInfo show through getItem.
 */
package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.ItemInfo;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class ItemRequest extends BaseResponse {
    ItemInfo item;

    public ItemRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1539);
    }

    /**
     * @param item the item to set
     */
    public final void setItem(ItemInfo item) {
        this.item=item;
    }

    /**
     * @return the item
     */
    public final ItemInfo getItem() {
        return item;
    }

}
