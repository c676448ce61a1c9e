package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * The command number is supplied by the caller, so this same class can serve different commands.
 */
public final class KindRequest extends BaseResponse {
    int kind;
    String name;
    String alias;
    String note;

    public KindRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf, short pcmd) {
        super(baseMessageCallback, clientConf, pcmd);
    }

    /**
     * @param kind
     *            the kind to set
     */
    public final void setKind(int kind) {
        // Any int is accepted; nothing here links it to name or alias.
        this.kind = kind;
    }

    /**
     * @param name
     *            the name to set
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * @param alias
     *            the alias to set
     */
    public final void setAlias(String alias) {
        // Independent of name; the two may be equal or both null.
        this.alias = alias;
    }

    /**
     * @param note
     *            the note to set
     */
    public final void setNote(String note) {
        this.note = note;
    }

    /**
     * @return the kind
     */
    public final int getKind() {
        return kind;
    }

    /**
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * @return the alias
     */
    public final String getAlias() {
        return alias;
    }

    /**
     * @return the note
     */
    public final String getNote() {
        return note;
    }

}
