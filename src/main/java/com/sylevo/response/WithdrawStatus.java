/*
 * Decodes packet 2410, the outcome of a withdrawal request. A single status byte is turned into a
 * Chinese message text by a fixed table of codes 1 to 12. The system time is read first for every
 * id. Other ids leave code 0 and message null.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;
import java.io.Serializable;

public final class WithdrawStatus implements Serializable {

    public byte code;

    public String message;

    public static WithdrawStatus parse(DataInputStream dis, short id) {

        WithdrawStatus listMessage = new WithdrawStatus();
        try {
            // The system time is consumed before the id test, so the stream has already advanced
            // even when the id does not match.
            String sysTime = TextStreams.readString(dis);
            FileLogger.logDebug("TiXianList", "sysTime " + sysTime);

            if (id == 2410) {
                listMessage.code = dis.readByte();
                FileLogger.logDebug("TiXianList", "userName " + listMessage.code);
                // Codes 1 and 2 mean pending and failed. Codes 3 to 8 report an empty bank,
                // province, city, branch name or card number, or a holder that is empty or does
                // not match. Code 9 is a non-positive amount, 10 insufficient balance, 11 an
                // identity check failure, and 12 bank details differing from those stored. For
                // example, code 10 sets message to the insufficient-balance text.
                switch (listMessage.code) {
                    case 1:
                        listMessage.message = "待处理状态";
                        break;
                    case 2:
                        listMessage.message = "取现失败";
                        break;
                    case 3:
                        listMessage.message = "开卡银行为空";
                        break;
                    case 4:
                        listMessage.message = "省份为空";
                        break;
                    case 5:
                        listMessage.message = "城市为空";
                        break;
                    case 6:
                        listMessage.message = "开户行名称为空";
                        break;
                    case 7:
                        listMessage.message = "银行卡号为空";
                        break;
                    case 8:
                        listMessage.message = "持卡人为空或者不符";
                        break;
                    case 9:
                        listMessage.message = "提款金额小于等于零";
                        break;
                    case 10:
                        listMessage.message = "余额不足";
                        break;
                    case 11:
                        listMessage.message = "身份证验证失败";
                        break;
                    case 12:
                        listMessage.message = "传入银行信息与库中信息不一致";
                        break;
                    // Any other code, including 0 and negatives, leaves message null, so callers
                    // must handle a null message.
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listMessage;
    }
}
