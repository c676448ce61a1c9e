/*
 * Reads an account balance reply from a binary stream into a status byte and seven balance
 * strings.
 */
package com.sylevo.caibo.model;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamUtils;
import java.io.DataInputStream;

public final class UnionPayBalance {

  public byte status;

  /**
   * 账户余额
   */
  public String accountBalance;

  public String cash;

  public String reward;

  public String withdrawCash;

  public String frozenCash;
  
  public String frozenCashAlt;

  public String frozenCashExtra;

  /**
   * Returns null for a null stream or on any exception, so a caller never gets a half-read object;
   * any code other than 2552 returns an empty instance with status 0. On the paths that finish,
   * the stream is closed here.
   */
  public static UnionPayBalance parse(DataInputStream dis, short code) {
    UnionPayBalance ub = null;
    try {
      if (dis != null) {
        ub = new UnionPayBalance();
        switch (code) {
          case 2552:
            // The leading string is read and discarded to move the stream on to the status byte.
            StreamUtils.readString(dis);
            ub.status = dis.readByte();
            // Balance strings follow only when status is 1, in this fixed order, which must match
            // how the sender wrote them.
            if (ub.status == 1) {
              ub.accountBalance = StreamUtils.readString(dis);
              FileLogger.logDebug("UnionPay", "accountBalance：" + ub.accountBalance);
              ub.cash = StreamUtils.readString(dis);
              FileLogger.logDebug("UnionPay", "cash：" + ub.cash);
              ub.reward = StreamUtils.readString(dis);
              FileLogger.logDebug("UnionPay", "reward：" + ub.reward);
              ub.withdrawCash = StreamUtils.readString(dis);
              FileLogger.logDebug("UnionPay", "withdrawCash：" + ub.withdrawCash);
              ub.frozenCash = StreamUtils.readString(dis);
              FileLogger.logDebug("UnionPay", "freezeCash：" + ub.frozenCash);
              ub.frozenCashAlt = StreamUtils.readString(dis);
              FileLogger.logDebug("UnionPay", "freezeCash：" + ub.frozenCashAlt);
              ub.frozenCashExtra = StreamUtils.readString(dis);
              FileLogger.logDebug("UnionPay", "freezeCash：" + ub.frozenCashExtra);
            }
            break;
        }
        dis.close();
      }
    } catch (Exception e) {
      ub = null;
      e.printStackTrace();
    }
    return ub;
  }
}
