/*
 * Decodes packet 2425, one page of recharge history. A header with page count, current page and a
 * one-byte record count is followed by that many records read through RechargeRecord.parse. The
 * list is returned on a wrong id or an exception, holding whatever was read.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录列表
 * @packetID：2425
 */
public final class RechargeRecordList {

    /**总页数*/
    public short pageCount;

    /**返回记录数*/
    public short returnCount;

    /**记录列表*/
    public List<RechargeRecord> records = new ArrayList<RechargeRecord>();


    public static RechargeRecordList parse(DataInputStream dis, short id) {
        if(dis == null) {
            return null;
        }
        RechargeRecordList list = new RechargeRecordList();
        try {
            if (id == 2425) {
                FileLogger.logDebug("RechargeRecordList", "id:" + id);

                String time = TextStreams.readString(dis);
                FileLogger.logDebug("RechargeRecordList", "systemTime:" + time);

                list.pageCount = dis.readShort();
                FileLogger.logDebug("RechargeRecordList", "pageCount:" + list.pageCount);

                // The current page is read to keep the stream aligned, but it is only logged and
                // not stored.
                short currentPage = dis.readShort();
                FileLogger.logDebug("RechargeRecordList", "currentPage:" + currentPage);

                // readByte is signed, so a count byte of 0x80 or above becomes negative and the
                // loop adds no records. A count of 5 gives five records.
                list.returnCount = dis.readByte();
                FileLogger.logDebug("RechargeRecordList", "returnCount:" + list.returnCount);

                // RechargeRecord.parse catches its own exceptions. If the stream ends early, the
                // loop still adds the remaining records with their empty-string defaults.
                for (int i = 0; i < list.returnCount; ++i) {
                    RechargeRecord record = RechargeRecord.parse(dis);
                    list.records.add(record);
                }
            }
            else FileLogger.logDebug("RechargeRecordList", "error id:" + id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
