/*
 * Decodes packet 2409, withdrawal details, in a fixed order: bank card number, a status byte, bank
 * name, province, city, branch, amount and remark. A read failure is printed, and the partly
 * filled object is returned.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;
import java.io.Serializable;

/**
 * 提款处理
 *
 *@packetID:2409
 */
public final class WithdrawInfo implements Serializable {

    public String bankCardNo;//账号

    public byte status;

    public String bankName;//开户银行名称

    public String province;

    public String city;

    public String branchName;

    public String amount;

    public String remark;

    public static WithdrawInfo parse(DataInputStream dis, short id)
	{

		WithdrawInfo listMessage = new WithdrawInfo();
		try
		{
			// The system time is read before the id check, so the header is consumed for every id.
			// Other ids then return an object with no fields set.
			String sysTime = TextStreams.readString(dis);
			FileLogger.logDebug("TiXianBean", "sysTime " + sysTime);

			if (id == 2409)
			{
				listMessage.bankCardNo = TextStreams.readString(dis);

				listMessage.status = dis.readByte();

				listMessage.bankName = TextStreams.readString(dis);

				listMessage.province = TextStreams.readString(dis);

				listMessage.city = TextStreams.readString(dis);

				listMessage.branchName = TextStreams.readString(dis);

                // amount uses readLongString, unlike the fields around it. This reader must match
                // the sender's encoding, or remark is read from the wrong position.
                listMessage.amount = TextStreams.readLongString(dis);

                listMessage.remark = TextStreams.readString(dis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listMessage;
    }
}
