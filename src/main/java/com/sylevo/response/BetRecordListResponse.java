/*
 * Decodes two families of bet-record replies into one BetRecordListResponse. Ids 2570 and 2580
 * give a paged list: optional account balances, a lottery-type string, page numbers and a count of
 * records, each record parsed by BetRecord.parse. Id 2027 gives one scheme in detail as a long run
 * of strings plus a counted list of short strings. Both share betList, so its element type depends
 * on the id. The stream is closed after any successful read.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class BetRecordListResponse implements Serializable {

    /**
     * Filled by the list replies only, as are the page fields below.
     */
    public String caizhongNumber;
    public short totalPage;
    public short currentPage;
    public byte returnCount;

    /**
     * These three balances are set only when the list reply's flag byte is 1.
     */
    public String accountMoney;// 可支付额度
    public String awardMoney;// 可详奖额度
    public String freezeMoney;// 冻结额度

    /**
     * Fields from here to isStopped are filled only by the 2027 detail reply.
     */
    public byte isExist;// 用户是否存在
    public String projectNumber; // 订单编号
    public String nickName;// 昵称
    public String projectTotalMoney;// 金额
    public String betWay;// 投注方式
    public String betNumber;// 投注号码
    public String multiple;// 投注倍数
    public String drawbillState;// 出票状态
    public String winCondition;// 中奖条件
    public String caipiaoNumber;// 彩票编号
    public String projectDeclaration;// 方案宣言
    public String sponsorSubscribeAmount;
    public String tichengScale;// 抽成比例
    public String projectNumberAlt;// 方案编号
    public String kegouMoney;// 可购份额
    public String schemeProgress;// 方案进度
    public String subscribeNumber;// 认购份数
    public String lotteryType;// 彩种
    public String buyWay;// 购买方式
    /**
     * Count of the short strings that follow buyWay in the detail reply; each one is added to
     * betList.
     */
    public short betSize;
    public String lotteryNumber;// 开奖号码
    public String securityType;// 保密类型
    public String isStopped;// 是否截止

    /**
     * Raw list: it holds BetRecord.parse results for ids 2570 and 2580 and String entries for id
     * 2027, so readers must know which reply filled it.
     */
    public List betList = new ArrayList();

    /**
     * Returns null only for a null stream. On any exception the stack trace is printed,
     * dis.close() is skipped and the partly filled object is returned.
     */
    public static BetRecordListResponse parse(final DataInputStream dis, final short messageId) {
        if (dis == null) {
            return null;
        }
        BetRecordListResponse brlr = null;
        brlr = new BetRecordListResponse();
        try {
            FileLogger.logDebug("BetRecordList", "ID:" + messageId);
            if (messageId == 2570
                    || messageId == 2580) {
                FileLogger.logDebug("BetRecordList", "id:" + messageId);
                FileLogger.logDebug("BetRecordList", "systemTime:" + ProtocolStrings.readString(dis));

                // A flag of 1 inserts three balance strings before the lottery-type field. Any
                // other value means they are absent, so reading them unconditionally would shift
                // every later field.
                final short flag = (short) dis.readByte();
                FileLogger.logDebug("BetRecordList", "flag:" + flag);
                if (1 == flag) {
                    brlr.accountMoney = ProtocolStrings.readString(dis);
                    FileLogger.logDebug("BetRecordList", "accountmoney:" + brlr.accountMoney);
                    brlr.awardMoney = ProtocolStrings.readString(dis);
                    FileLogger.logDebug("BetRecordList", "awardmoney:" + brlr.awardMoney);
                    brlr.freezeMoney = ProtocolStrings.readString(dis);
                    FileLogger.logDebug("BetRecordList", "freezemoney:" + brlr.freezeMoney);
                }

                brlr.caizhongNumber = ProtocolStrings.readLongString(dis);
                FileLogger.logDebug("BetRecordList", "caizhongNumber:" + brlr.caizhongNumber);

                // Page numbers are two-byte signed values, read big-endian as DataInputStream
                // does.
                brlr.totalPage = dis.readShort();
                FileLogger.logDebug("BetRecordList", "totalPage:" + brlr.totalPage);

                brlr.currentPage = dis.readShort();
                FileLogger.logDebug("BetRecordList", "currentPage:" + brlr.currentPage);

                // This is a signed byte, so a wire value above 127 arrives negative and the loop
                // below adds nothing; a count of 5 adds five records.
                brlr.returnCount = dis.readByte();
                FileLogger.logDebug("BetRecordList", "returnCount:" + brlr.returnCount);
                for (short i = 0; i < brlr.returnCount; ++i) {
                    // BetRecord.parse receives the same stream and id, so each call must consume
                    // exactly one record for the next one to start in the right place.
                    brlr.betList.add(BetRecord.parse(dis, messageId));
                }
            } else if (messageId == 2027) {
                FileLogger.logDebug("BetRecordListDeatil", "id:" + messageId);
                FileLogger.logDebug("BetRecordListDeatil", "systemTime:" + ProtocolStrings.readString(dis));

                // The detail layout starts with an existence byte after the time string and has no
                // flag or balance section.
                brlr.isExist = dis.readByte();
                FileLogger.logDebug("BetRecordListDeatil", "isExist:" + brlr.isExist);

                brlr.projectNumber = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "projectNumber:" + brlr.projectNumber);

                brlr.nickName = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "nickName:" + brlr.nickName);

                brlr.projectTotalMoney = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "project_totalmoney:" + brlr.projectTotalMoney);

                brlr.betWay = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "betWay:" + brlr.betWay);

                brlr.betNumber = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "betnumber:" + brlr.betNumber);

                brlr.multiple = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "multiple:" + brlr.multiple);

                brlr.drawbillState = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "drawbillstate:" + brlr.drawbillState);

                brlr.winCondition = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "wincondition:" + brlr.winCondition);

                brlr.caipiaoNumber = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "caipiaonumber:" + brlr.caipiaoNumber);

                brlr.projectDeclaration = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "project_declaration:" + brlr.projectDeclaration);

                brlr.sponsorSubscribeAmount = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "sponsor_subscribe_amount:" + brlr.sponsorSubscribeAmount);

                brlr.tichengScale = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "ticheng_scale:" + brlr.tichengScale);

                // A second scheme-number field in the layout, kept separate from projectNumber.
                brlr.projectNumberAlt = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "projectNumber:" + brlr.projectNumberAlt);

                brlr.kegouMoney = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "kegou_money:" + brlr.kegouMoney);

                brlr.schemeProgress = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "schemeprogress:" + brlr.schemeProgress);

                brlr.subscribeNumber = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "subscribenumber:" + brlr.subscribeNumber);

                brlr.lotteryType = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "lotteryType:" + brlr.lotteryType);

                brlr.buyWay = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "buyway:" + brlr.buyWay);

                // A zero or negative count skips the loop, and the next field read is
                // lotteryNumber.
                brlr.betSize = dis.readShort();
                FileLogger.logDebug("BetRecordListDeatil", "betSize:" + brlr.betSize);

                for (int i = 0; i < brlr.betSize; ++i) {
                    // Entries use readShortString, while the surrounding fields use readString.
                    final String str = ProtocolStrings.readShortString(dis);
                    FileLogger.logDebug("BetRecordListDeatil", "str:" + str);
                    brlr.betList.add(str);
                }

                // Read after all betSize entries, so a wrong count misaligns this field and the
                // two after it.
                brlr.lotteryNumber = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "lotteryNumber:" + brlr.lotteryNumber);

                brlr.securityType = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "securityType:" + brlr.securityType);

                brlr.isStopped = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BetRecordListDeatil", "是否已截期:" + brlr.isStopped);

            } else {
                // Unknown ids read nothing further, but the stream is still closed below.
                FileLogger.logDebug("BetRecordList", "error id:" + messageId);
            }
            dis.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return brlr;
    }
}
