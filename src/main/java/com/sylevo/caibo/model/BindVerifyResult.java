/*
 * Decodes a bind-verification reply from a binary stream into a BindVerifyResult. It reads fields
 * only when the protocol number is 2457.
 */
package com.sylevo.caibo.model;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamText;

import java.io.DataInputStream;
import java.io.Serializable;

/**
 * desc:解析绑定验证返回信息
 */
public final class BindVerifyResult implements Serializable {

    public byte returnType;// 验证结果
    public String operateType;// 操作类型
    public String realName;// 真实姓名
    public String idNumber;// 身份证号码

    /**
     * Returns null when input is null or when any read throws. Otherwise it returns a result whose
     * fields stay at their defaults for any other protocol. The stream is closed after a read that
     * succeeds.
     */
    public static BindVerifyResult parseBindResult(DataInputStream input,
                                                   short protocol) {
        // 仅在协议号为2457时读取验证信息
        BindVerifyResult item = null;
        if (input != null) {
            try {
                BindVerifyResult parsed = new BindVerifyResult();
                if (protocol == 2457) {
                    FileLogger.logDebug("BangDing_YanZhengInfo", " return id 2457");
                    // The field order on the stream is fixed: a text time stamp, one byte, then
                    // three texts. The time is only logged and then dropped.
                    String systemTime = StreamText.readText(input);
                    FileLogger.logDebug("BangDing_YanZhengInfo", "系统时间：" + systemTime);
                    parsed.returnType = input.readByte();
                    FileLogger.logDebug("BangDing_YanZhengInfo", "returnType：" + (int) parsed.returnType);
                    parsed.operateType = StreamText.readText(input);
                    FileLogger.logDebug("BangDing_YanZhengInfo", "operateType：" + parsed.operateType);
                    parsed.realName = StreamText.readText(input);
                    // The name and identity number are masked in the log.
                    FileLogger.logDebug("BangDing_YanZhengInfo", "realName：***");
                    parsed.idNumber = StreamText.readText(input);
                    FileLogger.logDebug("BangDing_YanZhengInfo", "idNumber：***");
                }
                input.close();
                item = parsed;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return item;
    }

}
