/*
 * Reads packet 2551: a system time, a record count sent as text, then that many records. Each
 * record is parsed in turn from the same stream by FiveStringRecord.parse. The list object is
 * returned for any non-null stream, whatever the id and even after a failure.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 投注记录列表
 *
 * @packetID：2551
 */
public final class BetRecordList implements Serializable {

    /**
     * 总记录数
     */
    public int recordCount;

    /**
     * 记录列表
     */
    public ArrayList<FiveStringRecord> records = new ArrayList<FiveStringRecord>();


    public static BetRecordList parse(DataInputStream dis, short id) {
        if (dis == null) {
            return null;
        }
        BetRecordList listMessage = new BetRecordList();
        try {
            FileLogger.logDebug("BetRecordList", "ID:" + id);
            if (id == 2551) {
                FileLogger.logDebug("BetRecordList", "id:" + id);

                String time = TextStreams.readString(dis);
                FileLogger.logDebug("BetRecordList", "systemTime:" + time);


                // The count arrives as text, not a binary number. A non-numeric value throws
                // NumberFormatException, which the empty catch swallows, leaving recordCount 0 and
                // records empty.
                String count = TextStreams.readString(dis);
                listMessage.recordCount = Integer.parseInt(count);
                // Records must be read in order, because each one starts where the previous one
                // ended in the stream.
                for (int i = 0; i < listMessage.recordCount; ++i) {
                    FiveStringRecord record = FiveStringRecord.parse(dis);
                    listMessage.records.add(record);
                }

            }
        } catch (Exception e) {
        }
        return listMessage;
    }
}
