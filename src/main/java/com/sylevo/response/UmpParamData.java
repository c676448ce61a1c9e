/*
 * Decodes packet 2562, payment order parameters, logging each value as it is read. The fields are
 * a system time, a return code byte, an order number, a payment type byte and four text fields.
 * They are filled one at a time, so a wrong id returns an empty object and a mid-stream failure
 * returns the fields read before it.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;
import java.io.Serializable;

/**
 * 支付下单参数
 *
 * @packetID:2562
 */
public final class UmpParamData implements Serializable {

    public byte retCode;

    public String orderNo;

    public byte payType;

    public String errorMessage;

    public String merCustId;

    public String realName;

    public String idCard;


    public static UmpParamData parse(DataInputStream dis, short id) {
        if (dis == null) {
            return null;
        }

        UmpParamData listMessage = new UmpParamData();
        try {
            // The id is logged before the check, so a mismatched id still leaves a trace in the
            // debug log.
            FileLogger.logDebug("UMPParamData", "ID:" + id);
            if (id == 2562) {
                FileLogger.logDebug("UMPParamData", "id:" + id);

                String time = TextStreams.readString(dis);
                FileLogger.logDebug("UMPParamData", "systemTime:" + time);

                // retCode and payType are single signed bytes placed between text fields, and
                // their positions fix the layout. Reading either with readString would misalign
                // every field after it.
                listMessage.retCode = dis.readByte();
                FileLogger.logDebug("UMPParamData", "retCode:" + listMessage.retCode);

                listMessage.orderNo = TextStreams.readString(dis);
                FileLogger.logDebug("UMPParamData", "orderNo:" + listMessage.orderNo);

                listMessage.payType = dis.readByte();
                FileLogger.logDebug("UMPParamData", "payType:" + listMessage.payType);

                listMessage.errorMessage = TextStreams.readString(dis);
                FileLogger.logDebug("UMPParamData", "errorMessage:" + listMessage.errorMessage);

                listMessage.merCustId = TextStreams.readString(dis);
                FileLogger.logDebug("UMPParamData", "merCustId:" + listMessage.merCustId);

                listMessage.realName = TextStreams.readString(dis);
                FileLogger.logDebug("UMPParamData", "realName:" + listMessage.realName);

                listMessage.idCard = TextStreams.readString(dis);
                FileLogger.logDebug("UMPParamData", "idCard:" + listMessage.idCard);
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, and the caller still receives the object.
            // Fields not yet read stay null, or 0 for the bytes.
            e.printStackTrace();
        }
        return listMessage;
    }
}
