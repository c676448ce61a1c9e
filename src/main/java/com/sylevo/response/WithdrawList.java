/*
 * Decodes packet 2404, one page of withdrawal records: a page count and a current page. When the
 * page count is nonzero, a one-byte record count follows, then that many records read through
 * WithdrawRecord.parse. For any non-null stream the object is returned, holding whatever was read
 * before a failure.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 提款记录列表
 *
 * @packetID：2404
 */
public final class WithdrawList implements Serializable {

    /**
     * 总页数
     */
    public short pageCount;

    /**
     * 当前页
     */
    public short currentPage;

    /**
     * 返回记录数
     */
    public short returnCount;

    /**
     * 记录列表
     */
    public List<WithdrawRecord> records = new ArrayList<WithdrawRecord>();

    public static WithdrawList parse(DataInputStream dis, short id) {
        if (dis == null) {
            return null;
        }

        WithdrawList listMessage = new WithdrawList();
        try {
            if (id == 2404) {
                FileLogger.logDebug("TiKuanList", "id:" + id);

                String time = TextStreams.readString(dis);
                FileLogger.logDebug("TiKuanList", "systemTime:" + time);

                listMessage.pageCount = dis.readShort();
                FileLogger.logDebug("TiKuanList", "pageCount:" + listMessage.pageCount);

                listMessage.currentPage = dis.readShort();
                FileLogger.logDebug("TiKuanList", "currentPage:" + listMessage.currentPage);

                // With a page count of 0 nothing more is read, so returnCount stays 0 and records
                // stays empty.
                if (listMessage.pageCount != 0) {
                    // The byte is signed, so 200 on the wire reads as -56 and the loop adds no
                    // records.
                    listMessage.returnCount = dis.readByte();
                    FileLogger.logDebug("TiKuanList", "returnCount:" + listMessage.returnCount);

                    // WithdrawRecord.parse swallows its own exceptions. A short stream therefore
                    // still yields returnCount records, and the later ones hold their empty-string
                    // defaults.
                    for (int i = 0; i < listMessage.returnCount; ++i) {
                        WithdrawRecord record = WithdrawRecord.parse(dis);
                        listMessage.records.add(record);
                    }
                }

            } else {
                FileLogger.logDebug("TiKuanList", "error id:" + id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listMessage;
    }
}
