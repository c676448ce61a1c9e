/*
 * Decodes one user's record statistics from a binary stream into a serializable object.
 * readFromStream takes fields in a fixed order, turning the first four into ints. It logs each
 * value as it goes and also derives a short user name.
 */
package com.sylevo.app.ticket;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamReader;
import java.io.DataInputStream;
import java.io.Serializable;

public final class CombatInfo implements Serializable {
    public int shootCount;
    public String userName;
    public int allCount;
    public int allRightCount;
    public int missOneCount;
    public String combatResult;
    public String projectNum;
    public String privacyKind;
    public String nickName;
    public String userShortName;

    /**
     * The read order is shootCount, allRightCount, allCount, missOneCount, combatResult,
     * projectNum, userName, nickName, privacyKind, which differs from the declaration order above.
     * The sender must write the fields in exactly this order.
     */
    public static CombatInfo readFromStream(DataInputStream stream) {
        if (stream == null) {
            return null;
        }
        CombatInfo info = new CombatInfo();
        // Any exception stops reading but still returns the object, so fields after the failing
        // one keep their defaults (0 or null). Only a null stream gives null.
        try {
            info.shootCount = Integer.parseInt(StreamReader.readText(stream));
            FileLogger.logDebug("DataInfo", "mShootCount:" + info.shootCount);
            info.allRightCount = Integer.parseInt(StreamReader.readText(stream));
            FileLogger.logDebug("DataInfo", "mAllRightCount:" + info.allRightCount);
            info.allCount = Integer.parseInt(StreamReader.readText(stream));
            FileLogger.logDebug("DataInfo", "mAllCount:" + info.allCount);
            info.missOneCount = Integer.parseInt(StreamReader.readText(stream));
            FileLogger.logDebug("DataInfo", "mMissOneCount:" + info.missOneCount);
            info.combatResult = StreamReader.readText(stream);
            FileLogger.logDebug("DataInfo", "mCombatResult:" + info.combatResult);
            info.projectNum = StreamReader.readText(stream);
            FileLogger.logDebug("DataInfo", "mProjectNum:" + info.projectNum);
            info.userName = StreamReader.readText(stream);
            FileLogger.logDebug("DataInfo", "mUserName:" + info.userName);
            // Keeps the text before the first "&"; for example, "abc&12" gives "abc", and a name
            // with no "&" is kept whole.
            info.userShortName = info.userName.split("&")[0];
            info.nickName = StreamReader.readText(stream);
            FileLogger.logDebug("DataInfo", "mNickName:" + info.nickName);
            info.privacyKind = StreamReader.readText(stream);
            FileLogger.logDebug("DataInfo", "mPrivacyKind:" + info.privacyKind);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
