/*
 * Builds the binary request bodies the client posts to its backend and wraps each one in an
 * HttpRequest. Each public builder writes a big-endian record into a DataOutputStream over a
 * ByteArrayOutputStream: a request code, usually the client id, then its own fields through the
 * length-prefixed write helpers. The ClientConfig-based builders write the code as a 2-byte short,
 * and the builders that take a request object write a 4-byte int. appendDigest then seals the
 * record with a digest taken over it and ClientConfig.signKey, buildUrl supplies the target URL
 * and applyHeaders adds device headers. Exceptions are printed and swallowed, so a failure shows
 * up as a shorter body, a null body or a null return.
 */
package com.sylevo.protocol;

import android.content.Context;
import android.os.Build;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.lottery.bet.ScoreRatio;
import com.sylevo.betting.AesCipher;
import com.sylevo.lottery.response.ChannelRequest;
import com.sylevo.lottery.response.ChatSessionRequest;
import com.sylevo.lottery.response.CodeQuery;
import com.sylevo.lottery.response.FlagRequest2;
import com.sylevo.lottery.response.HostRequest;
import com.sylevo.lottery.response.LevelRequest;
import com.sylevo.lottery.response.LogoutRequest;
import com.sylevo.lottery.response.RegisterRequest;
import com.sylevo.lottery.response.SecretRequest;
import com.sylevo.lottery.response.SuggestRequest;
import com.sylevo.lottery.response.TokenTypeRequest;
import com.sylevo.lottery.response.VersionRequest;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.ItemInfo;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.logging.FileLogger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Final class with a private constructor, so the only way to get an instance is getInstance. Every
 * builder creates its own streams per call, so the only state shared between calls is the stored
 * Context and the static URL prefix.
 */
public final class ProtocolPacketBuilder {
    /**
     * The shared builder created by getInstance. It keeps the Context from whichever caller got
     * there first, and later calls return that same instance even when they pass a different
     * Context.
     */
    public static ProtocolPacketBuilder instance;
    // The server address comes from the system property backend.url.
    public static String serverHost = System.getProperty("backend.url", "http://127.0.0.1:18080/");
    /**
     * Copied from serverHost once, when the class is initialized. Assigning serverHost afterwards
     * therefore does not change the URLs that buildUrl produces, because buildUrl reads only this
     * copy.
     */
    static String urlPrefix = serverHost;
    /**
     * Dereferenced in buildUrl and used for the device lookups in sendTenStrings. Because the
     * singleton outlives its callers, this is the first Context handed to getInstance. If it is
     * null, buildUrl throws inside each builder's try block and that builder returns null.
     */
    private Context context;

    private ProtocolPacketBuilder(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance lazily on the first call. Once an instance exists, the Context argument
     * is ignored.
     */
    public static ProtocolPacketBuilder getInstance(Context context) {
        if (instance == null) {
            instance = new ProtocolPacketBuilder(context);
        }
        return instance;
    }

    // The request type only goes to the log; the URL is the prefix plus the session parameter.
    private String buildUrl(int type) {
        // With a null stored Context this line throws NullPointerException; the calling builder
        // catches it and returns null, so no request is built at all.
        Context app = context.getApplicationContext();

        StringBuffer sb = new StringBuffer();
        sb.append(urlPrefix);
        // A null session parameter leaves the URL as the bare prefix. Otherwise the value is
        // appended directly with no separator, so prefix P and parameter S give PS, and any
        // separator or query mark has to be part of one of the two strings.
        if (CaiboApp.getSessionParam() != null) {
            sb.append(CaiboApp.getSessionParam());
        }
        // The type and the URL are joined with a bar for this debug line only; the returned string
        // never contains the type.
        FileLogger.logDebug("getURL_LOTTERY:", new StringBuffer().append(type).append("|").append(sb.toString()).toString());
        return sb.toString();
    }

    /**
     * Adds the same fixed header set to each packet: Accept and keep-alive values, a form content
     * type, and device details read from CaiboApp and Build at call time. Headers are added after
     * the body is sealed, so they are not covered by the digest.
     */
    private static void applyHeaders(HttpRequest packet) {
        packet.addHeader("Accept", "text/html, image/gif, image/jpeg, *; q=.2, */*; q=.2");
        packet.addHeader("Connection", "keep-alive");
        packet.addHeader("Content-type", "application/x-www-form-urlencoded");
        packet.addHeader("maccode", CaiboApp.getInstance().getSubscriberId());
        // The version header is the literal prefix 9_ joined to the app's version name. The
        // newVersion header next to it carries a fixed string.
        packet.addHeader("versinoNum", "9_" + CaiboApp.getInstance().getVersionName());
        packet.addHeader("newVersion", "android_2.0");
        packet.addHeader("model", Build.MODEL);
        packet.addHeader("macAddress", CaiboApp.getInstance().getMacAddress2());
    }

    /**
     * Writes a single byte. Callers cast their ints down before calling, so an int of 300 arrives
     * here as 44 and -1 goes out as 0xFF.
     */
    private static void writeByteField(DataOutputStream dos, byte value) {
        try {
            dos.writeByte(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a 4-byte big-endian int. Like the other write helpers, it prints any exception and
     * returns normally, so the builder carries on with the remaining fields.
     */
    private static void writeIntField(DataOutputStream dos, int value) {
        try {
            dos.writeInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the low 16 bits big-endian. An int of 70000 passed through a (short) cast goes out as
     * 4464, so values are exact only up to 65535.
     */
    private static void writeShortField(DataOutputStream dos, short value) {
        try {
            dos.writeShort(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frames a field as a 1-byte length followed by the bytes. writeByte keeps only the low eight
     * bits of the length, so a 300-byte array gets the prefix 44 while all 300 bytes follow; a
     * field must stay within 255 bytes for its prefix to match. An empty array becomes the single
     * byte 0. A null array throws at bytes.length before anything is written, so the field is left
     * out entirely.
     */
    private static void writeBytePrefixed(DataOutputStream dos, byte[] bytes) {
        try {
            dos.writeByte(bytes.length);
            dos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns the body written so far, followed by a digest over the body and the sign key.
    private static byte[] appendDigest(ByteArrayOutputStream baos, DataOutputStream dos) {
        // Stays null if any step below throws. The builders pass that null straight to HttpRequest
        // as the body.
        byte[] bytes = null;
        try {
            // The body is captured before the sign key is written, which keeps the key out of the
            // bytes that are sent. Moving this line below the key write would put the key into the
            // packet.
            byte[] body = baos.toByteArray();

            // The key is written through the caller's stream, so afterwards the caller's buffer
            // holds body plus key. Builders must therefore use the returned array, not their own
            // buffer, as the packet body. The key's length prefix has the same 255-byte limit as
            // any other field.
            writeBytePrefixed(dos, ClientConfig.signKey.getBytes());

            MessageDigest md = MessageDigest.getInstance("");
            // The digest input is the whole buffer, body and length-prefixed key together. A
            // record with the 3-byte client id abc is 2 + 1 + 3 = 6 body bytes, so the digest
            // covers those 6 bytes plus 1 + the key length.
            md.update(baos.toByteArray());

            byte[] digest = md.digest();

            ByteArrayOutputStream baosTotal = new ByteArrayOutputStream();
            DataOutputStream dosTotal = new DataOutputStream(baosTotal);

            // The result is a fresh stream holding the body without the key, then one length byte,
            // then the digest. The 6-byte body above therefore becomes 6 + 1 + digest-length bytes
            // on the wire.
            dosTotal.write(body);
            writeBytePrefixed(dosTotal, digest);

            bytes = baosTotal.toByteArray();
            baosTotal.close();
            dosTotal.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Reads a whole file into memory. It sizes the array from FileInputStream.available() and
     * fills it with a single read call. Returns null for a null File or when opening the file
     * throws; an empty file gives an empty array.
     */
    private static byte[] readFile(File f) {
        byte[] bute = null;
        if (f != null) {
            try {
                FileInputStream fis = new FileInputStream(f);
                int length = fis.available();
                bute = new byte[length];
                fis.read(bute);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bute;
    }

    /**
     * Frames a field with a 2-byte length. The cast keeps the low 16 bits, so lengths up to 65535
     * are exact and a 70000-byte array would get the prefix 4464.
     */
    private static void writeShortPrefixed(DataOutputStream dos, byte[] bytes) {
        try {
            dos.writeShort((short) bytes.length);
            dos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frames a field with a full 4-byte length, so any Java array length fits. This is the framing
     * used here for file contents and other bulk text. A null array throws before the length is
     * written, so nothing is emitted.
     */
    private static void writeIntPrefixed(DataOutputStream dos, byte[] bytes) {
        try {
            dos.writeInt(bytes.length);
            dos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 0x631, then the client id and one count byte. Like the other builders, it returns null
     * only when something throws before the HttpRequest is created; an exception from close
     * afterwards still returns the packet.
     */
    public final HttpRequest sendByteMessage(byte countType, ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x631;
            // A fresh buffer per call keeps concurrent builders from sharing stream state, even
            // though they run on the same singleton.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            // The client id follows the code in almost every record here and uses a 1-byte length,
            // so it has to stay within 255 bytes.
            writeBytePrefixed(dos, config.clientId.getBytes());

            writeByteField(dos, countType);

            // The returned array, not baos, is the body to send, because appendDigest has just
            // written the sign key into baos.
            byte[] bytes = appendDigest(baos, dos);

            // buildUrl uses the code only for its log line, so the request kind is carried in the
            // body and not in the URL.
            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            // Closing the streams here has no effect on the packet, because appendDigest returned
            // a separate array.
            dos.close();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x58d, with two shorts after the client id. Ints outside the 16-bit range are
     * truncated, so 70000 arrives as 4464. Only dos is closed, and closing a DataOutputStream also
     * closes the ByteArrayOutputStream under it.
     */
    public final HttpRequest sendTwoShortRequest(int param1, int param2, ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x58d;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeShortField(dos, (short) param1);
            writeShortField(dos, (short) param2);

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x609, the 1545 printed in its log. The wire order is a lottery byte, the twoOrFour
     * byte, then listOption, listUserMatchScore and gameNo as 1-byte-prefixed strings, so gameNo
     * goes last even though it is the second parameter. A null string throws at getBytes inside
     * this method's try block, so the method returns null.
     */
    public final HttpRequest sendMatchBet(int lotteryId, String gameNo, String listOption, String listUserMatchScore,
            byte twoOrFour, ClientConfig config) {
        HttpRequest packet = null;
        try {

            int type = 0x609;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            // The int is cast to a byte, keeping the low 8 bits, so 256 goes out as 0 and 257 as
            // 1.
            writeByteField(dos, (byte) lotteryId);
            writeByteField(dos, twoOrFour);

            writeBytePrefixed(dos, listOption.getBytes());
            writeBytePrefixed(dos, listUserMatchScore.getBytes());
            writeBytePrefixed(dos, gameNo.getBytes());

            // The debug dump runs before sealing and lists the values in the order they were
            // written. It does not change the body.
            FileLogger.logDebug("", "=========================");
            FileLogger.logDebug("", "1545");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("", lotteryId + "");
            FileLogger.logDebug("", twoOrFour + "");
            FileLogger.logDebug("", listOption);
            FileLogger.logDebug("", listUserMatchScore);
            FileLogger.logDebug("", gameNo);
            FileLogger.logDebug("", "=========================");

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);

            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 0x613: a play byte, then issueCode, hongbaoId and playWay as 1-byte-prefixed strings in
     * parameter order.
     */
    public final HttpRequest sendOrderQuery(int playId, String issueCode, String hongbaoId, String playWay, ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x613;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeByteField(dos, (byte) playId);
            writeBytePrefixed(dos, issueCode.getBytes());

            writeBytePrefixed(dos, hongbaoId.getBytes());
            writeBytePrefixed(dos, playWay.getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);

            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x603, logged as 1539, serialising an ItemInfo field by field. header takes a 2-byte
     * length; content, details and extra take 4-byte lengths; the remaining strings take 1-byte
     * lengths. order.count is written at two positions, once before flag and again before total.
     * Any null string field aborts the method with a null result.
     */
    public final HttpRequest sendTicketOrder(ItemInfo order, ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x603;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            // header is the first order field and the only one with a 2-byte length.
            writeShortPrefixed(dos, order.header.getBytes());
            writeBytePrefixed(dos, order.name.getBytes());

            writeBytePrefixed(dos, order.category.getBytes());
            writeBytePrefixed(dos, order.option.getBytes());
            writeIntPrefixed(dos, order.content.getBytes());

            // From here the numeric block is count, flag, amount, count, total, mode and state.
            // That is 4 + 1 + 4 + 4 + 4 + 1 + 1 = 19 bytes at fixed positions between the extra
            // string and the deadline string.
            writeIntField(dos, order.count);
            writeByteField(dos, order.flag);
            writeIntField(dos, order.amount);

            writeIntField(dos, order.count);
            writeIntField(dos, order.total);

            writeByteField(dos, order.mode);
            writeByteField(dos, order.state);
            writeBytePrefixed(dos, order.deadline.getBytes());
            writeIntPrefixed(dos, order.details.getBytes());
            writeIntPrefixed(dos, order.extra.getBytes());

            FileLogger.logDebug("", "1539");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("", order.header + "");
            FileLogger.logDebug("CaipiaoProtocal", order.name + "");
            FileLogger.logDebug("", order.category + "");
            FileLogger.logDebug("", order.option + "");
            FileLogger.logDebug("", order.content + "");

            FileLogger.logDebug("", order.count + "");
            FileLogger.logDebug("", order.flag + "");
            FileLogger.logDebug("", order.amount + "");
            FileLogger.logDebug("", order.count + "");
            FileLogger.logDebug("", order.total + "");

            FileLogger.logDebug("", order.mode + "");
            FileLogger.logDebug("", order.state + "");

            FileLogger.logDebug("方案截止日期", "deadtime " + order.deadline + "");
            FileLogger.logDebug("", order.details + "");
            FileLogger.logDebug("", order.extra + "");

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * The smallest record in this group: code 0x44f (logged as 1103) and the client id. With a
     * 3-byte client id the body before sealing is 2 + 1 + 3 = 6 bytes.
     */
    public final HttpRequest sendHeartbeat(ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x44f;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // type
            writeShortField(dos, (short) type);
            // partner
            writeBytePrefixed(dos, config.clientId.getBytes());

            FileLogger.logDebug("", "1103");
            FileLogger.logDebug("", config.clientId + "");

            // 校验
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Code 0x62e, logged as 1582: the client id, then the single caller-supplied byte.
     */
    public final HttpRequest sendStatusByte(ClientConfig config, byte value) {
        HttpRequest packet = null;
        try {
            int type = 0x62e;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // type
            writeShortField(dos, (short) type);
            // partner
            writeBytePrefixed(dos, config.clientId.getBytes());
            // byte
            writeByteField(dos, value);

            FileLogger.logDebug("新购彩大厅接口", "=========================");
            FileLogger.logDebug("", "1582");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("", value + "");
            FileLogger.logDebug("新购彩大厅接口", "=========================");

            // 校验
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Code 0x419, logged as 1049. It logs before writing; the log tags are fixed labels, so match
     * the logged values by their order. Wire order: lottery byte, play byte, then match,
     * listGameNumber, listOption and ListBidsRate as 1-byte-prefixed strings.
     */
    public final HttpRequest sendMatchSelection(ClientConfig config, byte lotteryId, byte playType, String match,
            String listGameNumber, String listOption, String ListBidsRate) {
        HttpRequest packet = null;
        try {
            int type = 0x419;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            FileLogger.logDebug("", "==========1049===============");
            FileLogger.logDebug("clientifo", config.clientId + "");
            FileLogger.logDebug("lotterytype", lotteryId + "");
            FileLogger.logDebug("playway", playType + "");
            FileLogger.logDebug("isStopped", match);
            FileLogger.logDebug("match", listGameNumber);
            FileLogger.logDebug("matchNumber", listOption);
            FileLogger.logDebug("guoguanType", ListBidsRate);
            FileLogger.logDebug("", "==========1049===============");

            writeShortField(dos, (short) type);
            writeBytePrefixed(dos, config.clientId.getBytes());
            writeByteField(dos, lotteryId);
            writeByteField(dos, playType);
            writeBytePrefixed(dos, match.getBytes());
            writeBytePrefixed(dos, listGameNumber.getBytes());
            writeBytePrefixed(dos, listOption.getBytes());
            writeBytePrefixed(dos, ListBidsRate.getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 0x401. page goes out as one byte and perPage as a short, so a page above 255 wraps (256
     * becomes 0), while perPage keeps its low 16 bits.
     */
    public final HttpRequest sendPageRequest(ClientConfig config, int page, int perPage) {
        HttpRequest packet = null;
        try {
            int type = 0x401;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeByteField(dos, (byte) page);
            writeShortField(dos, (short) perPage);

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Code 0x591: lotteryId and flag as single bytes, then timeId as a short, 4 bytes of numbers
     * after the client id.
     */
    public final HttpRequest sendIntTriple(ClientConfig config, int lotteryId, int flag, int timeId) {
        HttpRequest packet = null;
        try {
            int type = 0x591;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeByteField(dos, (byte) lotteryId);
            writeByteField(dos, (byte) flag);
            writeShortField(dos, (short) timeId);

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x57c, held in serviceType because the parameter named type is a payload field, written
     * last as a short. Layout: two bytes, then issueCode, strBuyLottery, batchCode and stateStatus
     * as 1-byte-prefixed strings, then a valueId byte and that short.
     */
    public final HttpRequest sendBetDetail(ClientConfig config, int lotteryId, int flag, String issueCode, String strBuyLottery,
            String batchCode, String stateStatus, int valueId, int type) {
        HttpRequest packet = null;
        try {
            int serviceType = 0x57c;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) serviceType);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeByteField(dos, (byte) lotteryId);
            writeByteField(dos, (byte) flag);
            writeBytePrefixed(dos, issueCode.getBytes());
            writeBytePrefixed(dos, strBuyLottery.getBytes());
            writeBytePrefixed(dos, batchCode.getBytes());
            writeBytePrefixed(dos, stateStatus.getBytes());
            writeByteField(dos, (byte) valueId);
            writeShortField(dos, (short) type);
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(serviceType), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * The code comes from requestId rather than a constant and is written as a short. The card
     * number and password are not sent as given: each is passed to AesCipher.encrypt with the
     * account email bytes as the first argument, and the result is framed with a 1-byte length.
     * The logging at the top runs outside the try block and masks both card values.
     */
    public final HttpRequest sendRecharge(ClientConfig config, int tMobile, String cardNum, String cardPassword,
            String rechargeMoney, int requestId) {
        FileLogger.logDebug("CaipiaoProtocal", "tMobile:" + tMobile);
        FileLogger.logDebug("CaipiaoProtocal", "cardNum:***");
        FileLogger.logDebug("CaipiaoProtocal", "cardPassword:***");
        FileLogger.logDebug("CaipiaoProtocal", "rechargeMoney:" + rechargeMoney);
        FileLogger.logDebug("CaipiaoProtocal", "requestId:" + requestId);

        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) requestId);
            writeBytePrefixed(dos, config.clientId.getBytes());
            // tMobile is cast to a single byte.
            writeByteField(dos, (byte) tMobile);

            // Encryption works on the raw bytes of cardNum. The helper then frames the ciphertext
            // like any other field, so its length, not the card number's, sets the prefix.
            byte[] encryptedCardNum = AesCipher.encrypt(config.accountEmail.getBytes(), cardNum.getBytes());
            writeBytePrefixed(dos, encryptedCardNum);

            byte[] encryptedCardPassword = AesCipher.encrypt(config.accountEmail.getBytes(), cardPassword.getBytes());
            writeBytePrefixed(dos, encryptedCardPassword);

            // only the 1125 request carries the amount
            if (requestId == 1125)
            {
                // For any other requestId the record ends after the encrypted password, so
                // rechargeMoney is dropped even when supplied.
                byte[] recharge = rechargeMoney.getBytes();
                writeBytePrefixed(dos, recharge);
                FileLogger.logDebug("CaipiaoProtocal", "recharge,recharge");
            }

            byte[] bytes = appendDigest(baos, dos);
            // The short cast changes only what the log prints; the URL is the same for every code.
            packet = new HttpRequest(buildUrl((short) requestId), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 0x618, logged as 1560: the client id and one 1-byte-prefixed string.
     */
    public final HttpRequest sendStringOnly(ClientConfig config, String bettingProgramId) {
        HttpRequest packet = null;
        try {
            int type = 0x618;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, bettingProgramId.getBytes());

            FileLogger.logDebug("", "1560");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("userName", bettingProgramId);

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Code 0x61b: a 1-byte-prefixed bidsCode, then the lotteryState byte.
     */
    public final HttpRequest sendStringByte(ClientConfig config, String bidsCode, byte lotteryState) {
        HttpRequest packet = null;
        try {
            int type = 0x61b;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeBytePrefixed(dos, bidsCode.getBytes());

            writeByteField(dos, lotteryState);

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x4cc. lotteryNumber uses a 2-byte length, so it may exceed 255 bytes; checkState and
     * lotteryType follow as single bytes. Both streams are closed after the packet is built.
     */
    public final HttpRequest sendSecretRequest(ClientConfig config, String lotteryNumber, byte checkState, byte lotteryType) {
        HttpRequest packet = null;
        try {
            int type = 0x4cc;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeShortPrefixed(dos, lotteryNumber.getBytes());

            writeByteField(dos, checkState);
            writeByteField(dos, lotteryType);

            FileLogger.logDebug("CaipiaoProtocal", "type " + type + "");
            FileLogger.logDebug("CaipiaoProtocal", "partener " + config.clientId + "");
            FileLogger.logDebug("CaipiaoProtocal", "number " + lotteryNumber + "");
            FileLogger.logDebug("CaipiaoProtocal", "secretType " + checkState + "");
            FileLogger.logDebug("CaipiaoProtocal", "danorfu " + lotteryType + "");

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x624, logged as 1572. The file is embedded with a 4-byte length between playId and
     * thisPlayId; moneyAmount and playWay follow. If readFile returns null (null file or open
     * failure), writeIntPrefixed throws internally and writes nothing, so the field is absent and
     * thisPlayId comes straight after playId.
     */
    public final HttpRequest sendVoiceUpload(ClientConfig config, String barrelCode, byte playId, File file, byte thisPlayId,
            String moneyAmount, String playWay) {
        HttpRequest packet = null;
        try {
            int type = 0x624;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);
            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, barrelCode.getBytes());
            writeByteField(dos, playId);

            // type 3 carries no file content
            if (playId == 3) {
                // A zero-length array writes the int 0 and nothing more, 4 bytes in all.
                writeIntPrefixed(dos, "".getBytes());
            } else {
                // The whole file is read into memory, so its size sets both the 4-byte prefix and
                // the body size.
                writeIntPrefixed(dos, readFile(file));
            }

            writeByteField(dos, thisPlayId);
            writeBytePrefixed(dos, moneyAmount.getBytes());
            writeBytePrefixed(dos, playWay.getBytes());

            byte[] bytes2 = readFile(file);

            FileLogger.logDebug("保存好声音接口 ", "=========================");
            FileLogger.logDebug("", "1572");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("", barrelCode);
            FileLogger.logDebug("", playId + "");

            // A null file is logged as the text null instead of throwing.
            FileLogger.logDebug("", (file == null ? "null" : file.getAbsolutePath()));
            FileLogger.logDebug("", thisPlayId + "");
            FileLogger.logDebug("", moneyAmount);

            FileLogger.logDebug("保存好声音接口 ", "=========================");

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Code 0x652, the 1618 its log prints. The body writes changci (2-byte length), the changshu
     * byte, chuanfa, strOdds, the multiple byte and peilv (2-byte length), so multiple comes
     * before peilv although the parameters list peilv first. The 1228 passed to buildUrl reaches
     * only the log line.
     */
    public final HttpRequest sendChuanfaBet(ClientConfig config, String changci, byte changshu, String chuanfa, String strOdds,
            String peilv, byte multiple, String playType, String playName) {
        HttpRequest packet = null;
        try {
            int type = 0x652;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeShortPrefixed(dos, changci.getBytes());
            writeByteField(dos, changshu);
            writeBytePrefixed(dos, chuanfa.getBytes());

            writeBytePrefixed(dos, strOdds.getBytes());
            writeByteField(dos, multiple);
            writeShortPrefixed(dos, peilv.getBytes());

            FileLogger.logDebug("CaipiaoProtocal", "");
            FileLogger.logDebug("CaipiaoProtocal", "type 1618");
            FileLogger.logDebug("CaipiaoProtocal", "partener " + config.clientId + "");
            FileLogger.logDebug("CaipiaoProtocal", "changci " + changci + "");
            FileLogger.logDebug("CaipiaoProtocal", "changshu " + changshu + "");
            FileLogger.logDebug("CaipiaoProtocal", "chuanfa " + chuanfa);
            FileLogger.logDebug("CaipiaoProtocal", strOdds + "");
            FileLogger.logDebug("CaipiaoProtocal", "peilv " + peilv);
            FileLogger.logDebug("CaipiaoProtocal", "multiple " + multiple + "");
            // playType and playName are written after the logging, so they come last on the wire
            // and do not appear in the log.
            writeBytePrefixed(dos, playType.getBytes());
            writeBytePrefixed(dos, playName.getBytes());

            FileLogger.logDebug("CaipiaoProtocal", "");
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(1228), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 0x4d9, logged as 1241: a 2-byte-prefixed order id, then money, commission and alimony
     * as three 4-byte ints, 12 bytes of numbers.
     */
    public final HttpRequest sendThreeInts(ClientConfig config, String uniqueOrderId, int money, int commission, int alimony) {
        HttpRequest packet = null;
        try {
            int type = 0x4d9;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeShortPrefixed(dos, uniqueOrderId.getBytes());
            writeIntField(dos, money);
            writeIntField(dos, commission);
            writeIntField(dos, alimony);

            FileLogger.logDebug("", "1241");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("", uniqueOrderId);
            FileLogger.logDebug("", money + "");
            FileLogger.logDebug("", commission + "");
            FileLogger.logDebug("", alimony + "");

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Code 0x628. The wire order differs from the parameter order: token, lotteryId, then issueNum
     * before issueSerialId, each number as one byte. The record ends with an empty string field,
     * which is the single byte 0.
     */
    public final HttpRequest sendStringInts(ClientConfig config, String lotteryId, int issueSerialId, int issueNum, String token) {
        HttpRequest packet = null;
        try {
            int type = 0x628;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, token.getBytes());
            writeBytePrefixed(dos, lotteryId.getBytes());
            writeByteField(dos, (byte) issueNum);
            writeByteField(dos, (byte) issueSerialId);
            writeBytePrefixed(dos, "".getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x622: barrelCode with a 2-byte length, a playId byte, num as a short, then listOption,
     * stake and multiplePrize as 1-byte-prefixed strings.
     */
    public final HttpRequest sendThreeStrings(ClientConfig config, String barrelCode, int playId, int num, String listOption,
            String stake, String multiplePrize) {
        HttpRequest packet = null;
        try {
            int type = 0x622;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeShortPrefixed(dos, barrelCode.getBytes());
            writeByteField(dos, (byte) playId);
            writeShortField(dos, (short) num);
            writeBytePrefixed(dos, listOption.getBytes());
            writeBytePrefixed(dos, stake.getBytes());
            writeBytePrefixed(dos, multiplePrize.getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 0x62c: lotteryNumber with a 2-byte length, a playId byte, option as a short, then
     * orderSource, uniqueOrderId, publicOrSecret and totalPrize as 1-byte-prefixed strings.
     */
    public final HttpRequest sendFourStrings(ClientConfig config, String lotteryNumber, int playId, int option,
            String orderSource, String uniqueOrderId, String publicOrSecret, String totalPrize) {
        HttpRequest packet = null;
        try {
            int type = 0x62c;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeShortPrefixed(dos, lotteryNumber.getBytes());

            writeByteField(dos, (byte) playId);
            writeShortField(dos, (short) option);
            writeBytePrefixed(dos, orderSource.getBytes());

            writeBytePrefixed(dos, uniqueOrderId.getBytes());
            writeBytePrefixed(dos, publicOrSecret.getBytes());
            writeBytePrefixed(dos, totalPrize.getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x654: the client id, then the funcId and alimony strings.
     */
    public final HttpRequest sendTwoStrings(ClientConfig config, String funcId, String alimony) {
        HttpRequest packet = null;
        try {
            int type = 0x654;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, funcId.getBytes());
            writeBytePrefixed(dos, alimony.getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x623, kept in gonsiserType because the parameter named type is a payload byte, and
     * lotteryType is written before it. The password field is password alone, or password followed
     * directly by password2 when password2 is not empty, so abc and def become abcdef with no
     * separator.
     */
    public final HttpRequest sendPayment(ClientConfig config, String issueCode, String strGCCode, int type, int lotteryType,
            String password, String password2) {
        HttpRequest packet = null;
        try {
            int gonsiserType = 0x623;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) gonsiserType);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeShortPrefixed(dos, issueCode.getBytes());
            writeBytePrefixed(dos, strGCCode.getBytes());
            writeByteField(dos, (byte) lotteryType);

            writeByteField(dos, (byte) type);
            // A null password2 throws at equals, and the method returns null without building a
            // packet.
            String msg = password;
            if (!password2.equals("")) {
                msg = msg + "" + password2;
            }
            writeBytePrefixed(dos, msg.getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(gonsiserType), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x635, logged as 1589: sessionKey, bettingCode and authKey as 1-byte-prefixed strings
     * after the client id.
     */
    public final HttpRequest sendStringTriple(ClientConfig config, String sessionKey, String bettingCode, String authKey) {
        HttpRequest packet = null;
        try {
            int type = 0x635;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeBytePrefixed(dos, sessionKey.getBytes());
            writeBytePrefixed(dos, bettingCode.getBytes());
            writeBytePrefixed(dos, authKey.getBytes());

            FileLogger.logDebug("", "===========================");
            FileLogger.logDebug("", "1589");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("", sessionKey);
            FileLogger.logDebug("", bettingCode);
            FileLogger.logDebug("", authKey);
            FileLogger.logDebug("", "===========================");

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x634: lotteryNumber, lotteryInfo with a 2-byte length, the playMode byte, gid, and
     * lotteryMoney last. The money string is therefore the final field before the digest, despite
     * being the second parameter.
     */
    public final HttpRequest sendMixedBet(ClientConfig config, String lotteryNumber, String lotteryMoney, String lotteryInfo,
            byte playMode, String gid) {
        HttpRequest packet = null;
        try {
            int type = 0x634;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeBytePrefixed(dos, lotteryNumber.getBytes());
            writeShortPrefixed(dos, lotteryInfo.getBytes());
            writeByteField(dos, playMode);
            writeBytePrefixed(dos, gid.getBytes());
            writeBytePrefixed(dos, lotteryMoney.getBytes());

            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);

            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x627: lotteryId, lotteryNumber and gid with 1-byte lengths, lotteryMoney with a 2-byte
     * length, then a trailing empty field written as a single 0 byte.
     */
    public final HttpRequest sendQuadString(ClientConfig config, String lotteryId, String lotteryNumber, String lotteryMoney,
            String gid) {
        HttpRequest packet = null;
        try {
            int type = 0x627;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeBytePrefixed(dos, lotteryId.getBytes());
            writeBytePrefixed(dos, lotteryNumber.getBytes());
            writeBytePrefixed(dos, gid.getBytes());
            writeShortPrefixed(dos, lotteryMoney.getBytes());
            writeBytePrefixed(dos, "".getBytes());

            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x611. Fields go out as maccode, gid, source, userId, issue, unitInfo, which is not the
     * parameter order, so reordering the parameters must not reorder these writes.
     */
    public final HttpRequest sendSixStrings(ClientConfig config, String issue, String unitInfo, String userId, String gid,
            String maccode, String source) {
        HttpRequest packet = null;
        try {
            int type = 0x611;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);
            writeBytePrefixed(dos, config.clientId.getBytes());

            writeBytePrefixed(dos, maccode.getBytes());
            writeBytePrefixed(dos, gid.getBytes());
            writeBytePrefixed(dos, source.getBytes());

            writeBytePrefixed(dos, userId.getBytes());
            writeBytePrefixed(dos, issue.getBytes());
            writeBytePrefixed(dos, unitInfo.getBytes());

            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x582: cmsId, lotteryId, lotteryNumber and gc as plain bytes, then the card number and
     * card password each passed through AesCipher.encrypt with the account email bytes, then uid.
     * Each ciphertext takes a 1-byte length.
     */
    public final HttpRequest sendSevenStrings(ClientConfig config, String cmsId, String lotteryId, String lotteryNumber,
            String gc, String cardNum, String cardPwd, String uid) {
        HttpRequest packet = null;
        try {
            int type = 0x582;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeBytePrefixed(dos, cmsId.getBytes());
            writeBytePrefixed(dos, lotteryId.getBytes());
            writeBytePrefixed(dos, lotteryNumber.getBytes());
            writeBytePrefixed(dos, gc.getBytes());
            byte[] encryptedCardNum = AesCipher.encrypt(config.accountEmail.getBytes(), cardNum.getBytes());
            writeBytePrefixed(dos, encryptedCardNum);
            byte[] encryptedCardPwd = AesCipher.encrypt(config.accountEmail.getBytes(), cardPwd.getBytes());
            writeBytePrefixed(dos, encryptedCardPwd);
            writeBytePrefixed(dos, uid.getBytes());
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x655: nine 1-byte-prefixed strings in parameter order after the client id, each of
     * which must stay within 255 bytes.
     */
    public final HttpRequest sendNineStrings(ClientConfig config, String cusId, String gid, String lotteryId, String str2,
            String num, String unitInfo, String ctime, String mbCode, String ver) {
        HttpRequest packet = null;
        try {
            int type = 0x655;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeBytePrefixed(dos, cusId.getBytes());
            writeBytePrefixed(dos, gid.getBytes());
            writeBytePrefixed(dos, lotteryId.getBytes());
            writeBytePrefixed(dos, str2.getBytes());
            writeBytePrefixed(dos, num.getBytes());
            writeBytePrefixed(dos, unitInfo.getBytes());
            writeBytePrefixed(dos, ctime.getBytes());
            writeBytePrefixed(dos, mbCode.getBytes());
            writeBytePrefixed(dos, ver.getBytes());

            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * This builder and the ones after it through sendTokenRequest take a request object and write
     * its id as a 4-byte int, not a 2-byte code. Their bodies therefore start with four bytes
     * before the client id. This one writes only the id and the client id before sealing.
     */
    public final HttpRequest sendBasicInfo(LogoutRequest request) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // request id
            writeIntField(dos, request.getRequestId());
            // partner
            writeBytePrefixed(dos, request.getConfig().clientId.getBytes());

            // 校验
            byte[] bytes = appendDigest(baos, dos);

            // The same id goes to buildUrl, where it reaches only the log.
            packet = new HttpRequest(buildUrl(request.getRequestId()), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * The request id as an int, the client id, then host, path and query as 1-byte-prefixed
     * strings in that order.
     */
    public final HttpRequest sendUserScore(HostRequest request) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // request id
            writeIntField(dos, request.getRequestId());
            // partner
            writeBytePrefixed(dos, request.getConfig().clientId.getBytes());
            // These fields are read directly from the request object, so a null one throws here
            // and the method returns null.
            writeBytePrefixed(dos, request.host.getBytes());
            writeBytePrefixed(dos, request.path.getBytes());
            writeBytePrefixed(dos, request.query.getBytes());
            FileLogger.logDebug("username", request.host + "");
            FileLogger.logDebug("lotterymoney", request.path + "");
            FileLogger.logDebug("jifen", request.query + "");

            // 校验
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(request.getRequestId()), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * The id, the client id and the label string, then minor and major as single bytes, minor
     * first.
     */
    public final HttpRequest sendPagedQuery(VersionRequest request) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // request id
            writeIntField(dos, request.getRequestId());
            // partner
            writeBytePrefixed(dos, request.getConfig().clientId.getBytes());
            writeBytePrefixed(dos, request.label.getBytes());
            writeByteField(dos, request.minor);
            writeByteField(dos, request.major);
            FileLogger.logDebug("username", request.label + "");
            FileLogger.logDebug("page", request.minor + "");
            FileLogger.logDebug("pagecount", request.major + "");

            // 校验
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(request.getRequestId()), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * The id and client id, then the level and score bytes, then the note and fallback strings
     * from the request's getters.
     */
    public final HttpRequest sendListQuery(LevelRequest request) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // request id
            writeIntField(dos, request.getRequestId());
            // partner
            writeBytePrefixed(dos, request.getConfig().clientId.getBytes());

            writeByteField(dos, request.getLevel());
            writeByteField(dos, request.getScore());

            writeBytePrefixed(dos, request.getNote().getBytes());
            writeBytePrefixed(dos, request.getFallback().getBytes());
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(request.getRequestId()), bytes);
            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * The id and client id, then the token string, the mode, retry and flag bytes in that order,
     * and the secret string last.
     */
    public final HttpRequest sendOrderDetail(SecretRequest request) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // request id
            writeIntField(dos, request.getRequestId());
            // partner
            writeBytePrefixed(dos, request.getConfig().clientId.getBytes());
            writeBytePrefixed(dos, request.getToken().getBytes());
            writeByteField(dos, request.getMode());
            writeByteField(dos, request.getRetry());
            writeByteField(dos, request.getFlag());
            writeBytePrefixed(dos, request.getSecret().getBytes());

            // 校验
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(request.getRequestId()), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * The id, the client id, the code string, and a trailing empty field written as the single
     * byte 0.
     */
    public final HttpRequest sendQueryB(CodeQuery request) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // request id
            writeIntField(dos, request.getRequestId());
            // partner
            writeBytePrefixed(dos, request.getConfig().clientId.getBytes());
            writeBytePrefixed(dos, request.getCode().getBytes());
            writeBytePrefixed(dos, "".getBytes());
            FileLogger.logDebug("username", request.getCode());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(request.getRequestId()), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Same shape as sendQueryB, with the channel string in place of the code.
     */
    public final HttpRequest sendQueryC(ChannelRequest request) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // request id
            writeIntField(dos, request.getRequestId());
            // partner
            writeBytePrefixed(dos, request.getConfig().clientId.getBytes());
            writeBytePrefixed(dos, request.getChannel().getBytes());
            writeBytePrefixed(dos, "".getBytes());
            FileLogger.logDebug("username", request.getChannel());

            // 校验
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(request.getRequestId()), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * The id and client id, then mode and level as bytes, then an empty field written as byte 0.
     */
    public final HttpRequest sendPagedList(FlagRequest2 request) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // request id
            writeIntField(dos, request.getRequestId());
            // partner
            writeBytePrefixed(dos, request.getConfig().clientId.getBytes());
            writeByteField(dos, request.mode);
            writeByteField(dos, request.level);
            writeBytePrefixed(dos, "".getBytes());

            FileLogger.logDebug("pagecount", request.mode + "");
            FileLogger.logDebug("page", request.level + "");
            // 校验
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(request.getRequestId()), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * The id, the client id, the token string and the type byte.
     */
    public final HttpRequest sendDetailQuery(TokenTypeRequest request) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // request id
            writeIntField(dos, request.getRequestId());
            // partner
            writeBytePrefixed(dos, request.getConfig().clientId.getBytes());

            writeBytePrefixed(dos, request.getToken().getBytes());
            writeByteField(dos, request.getType());
            // 校验
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(request.getRequestId()), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * The id and client id, then phone, code and password with 1-byte lengths, nickname with a
     * 2-byte length, email, and an empty field. The log masks the password.
     */
    public final HttpRequest sendProfileUpdate(RegisterRequest request) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // request id
            writeIntField(dos, request.getRequestId());
            // partner
            writeBytePrefixed(dos, request.getConfig().clientId.getBytes());
            writeBytePrefixed(dos, request.getPhone().getBytes());
            writeBytePrefixed(dos, request.getCode().getBytes());
            writeBytePrefixed(dos, request.getPassword().getBytes());
            writeShortPrefixed(dos, request.getNickname().getBytes());
            writeBytePrefixed(dos, request.getEmail().getBytes());
            writeBytePrefixed(dos, "".getBytes());

            FileLogger.logDebug("username", request.getPhone());
            FileLogger.logDebug("getName", request.getCode());
            FileLogger.logDebug("getPhonenum", "***");
            FileLogger.logDebug("getAddress", request.getNickname());
            FileLogger.logDebug("getPostcode", request.getEmail());
            // 校验
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(request.getRequestId()), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * The id, the client id, the session key string and the chat type byte.
     */
    public final HttpRequest sendSimpleRequest(ChatSessionRequest request) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // request id
            writeIntField(dos, request.getRequestId());
            // partner
            writeBytePrefixed(dos, request.getConfig().clientId.getBytes());

            writeBytePrefixed(dos, request.getSessionKey().getBytes());
            writeByteField(dos, request.getChatType());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(request.getRequestId()), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * The id, the client id and the prefix string, the fewest fields among the request-object
     * builders.
     */
    public final HttpRequest sendTokenRequest(SuggestRequest request) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // request id
            writeIntField(dos, request.getRequestId());
            // partner
            writeBytePrefixed(dos, request.getConfig().clientId.getBytes());

            writeBytePrefixed(dos, request.getPrefix().getBytes());
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(request.getRequestId()), bytes);
            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 0x608, logged as 1544: the content string, then the shareSms byte.
     */
    public final HttpRequest sendTextByte(String content, byte shareSms, ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x608;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, content.getBytes());
            writeByteField(dos, shareSms);

            FileLogger.logDebug("", "1544");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("", content);
            FileLogger.logDebug("申请的往期中奖信息条数", shareSms + "");

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Code 0x616, logged as 1558. Its first six fields use the same layout as sendChuanfaBet:
     * changci (2-byte length), changshu, chuanfa, strOdds, multiple, peilv (2-byte length). The
     * captainDan and senderPlay bytes and funcId follow. The 1545 given to buildUrl reaches only
     * the log.
     */
    public final HttpRequest sendComplexBet(String changci, byte changshu, String chuanfa, String strOdds, byte multiple,
            String peilv, byte captainDan, byte senderPlay, String funcId, ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x616;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeShortPrefixed(dos, changci.getBytes());
            writeByteField(dos, changshu);

            writeBytePrefixed(dos, chuanfa.getBytes());

            writeBytePrefixed(dos, strOdds.getBytes());
            writeByteField(dos, multiple);
            writeShortPrefixed(dos, peilv.getBytes());

            writeByteField(dos, captainDan);
            writeByteField(dos, senderPlay);

            writeBytePrefixed(dos, funcId.getBytes());

            FileLogger.logDebug("", "=========================");
            FileLogger.logDebug("", "1558");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("", changci);
            FileLogger.logDebug("", changshu + "");
            FileLogger.logDebug("", chuanfa);
            FileLogger.logDebug("", strOdds);
            FileLogger.logDebug("", multiple + "");
            FileLogger.logDebug("", peilv);
            FileLogger.logDebug("", captainDan + "");
            FileLogger.logDebug("", senderPlay + "");
            FileLogger.logDebug("", funcId);
            FileLogger.logDebug("", "=========================");

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(1545), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 0x62f, logged as 1583: one 1-byte-prefixed string, so the cached data must stay within
     * 255 bytes to be framed exactly.
     */
    public final HttpRequest sendCacheData(String dataForcache, ClientConfig config) {
        HttpRequest packet = null;
        try {

            int type = 0x62f;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, dataForcache.getBytes());

            FileLogger.logDebug("1583", "=======1583=======");
            FileLogger.logDebug("", dataForcache);
            FileLogger.logDebug("1583", "=======1583=======");
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);

            dos.close();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Code 0x614: the content string, then queryType and lastQuery each cast to one byte, then a
     * trailing empty field.
     */
    public final HttpRequest sendStringTwoBytes(String content, ClientConfig config, int queryType, int lastQuery) {
        HttpRequest packet = null;
        try {

            int type = 0x614;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, content.getBytes());

            writeByteField(dos, (byte) queryType);

            writeByteField(dos, (byte) lastQuery);

            writeBytePrefixed(dos, "".getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Code 0x60e, logged as 1550: two strings, then the singleDouble byte.
     */
    public final HttpRequest sendStringsByte(String content0, String content1, byte singleDouble, ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x60e;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeBytePrefixed(dos, content0.getBytes());

            writeBytePrefixed(dos, content1.getBytes());

            writeByteField(dos, singleDouble);

            FileLogger.logDebug("", "1550");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("", content0);
            FileLogger.logDebug("", content1);
            FileLogger.logDebug("", singleDouble + "");

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Code 0x643. lotteryId takes a 2-byte length and lotteryNumber a 1-byte length. The six ints
     * from lotteryMoney through flag and dataFree are each cast to a single byte, so only values 0
     * to 255 survive unchanged; a lotteryMoney of 300 goes out as 44. secretType is the only
     * number kept as a short, and dt closes the record.
     */
    public final HttpRequest sendLotteryOrder(String lotteryId, String lotteryNumber, int lotteryMoney, int proMoneyMultiple,
            int bidsProportion, int ifAvoidMoney, int lotteryType, int flag, int secretType, int dataFree, String dt,
            ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x643;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeShortPrefixed(dos, lotteryId.getBytes());
            writeBytePrefixed(dos, lotteryNumber.getBytes());

            writeByteField(dos, (byte) lotteryMoney);
            writeByteField(dos, (byte) proMoneyMultiple);
            writeByteField(dos, (byte) bidsProportion);
            writeByteField(dos, (byte) ifAvoidMoney);

            writeByteField(dos, (byte) lotteryType);
            writeByteField(dos, (byte) flag);

            writeShortField(dos, (short) secretType);
            writeByteField(dos, (byte) dataFree);

            writeBytePrefixed(dos, dt.getBytes());

            FileLogger.logDebug("tag", "");
            FileLogger.logDebug("lotteryId", lotteryId);
            FileLogger.logDebug("issue", lotteryNumber);
            FileLogger.logDebug("money", lotteryMoney + "");
            FileLogger.logDebug("baodi", proMoneyMultiple + "");
            FileLogger.logDebug("everymoney", bidsProportion + "");
            FileLogger.logDebug("isfull", ifAvoidMoney + "");
            FileLogger.logDebug("schedule", lotteryType + "");
            FileLogger.logDebug("pageCount", flag + "");
            FileLogger.logDebug("currentPage", secretType + "");
            FileLogger.logDebug("projecttype", dataFree + "");
            FileLogger.logDebug("tag", "");
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x615: lotteryMoney is written before lotteryNumber, the reverse of the parameter
     * order.
     */
    public final HttpRequest sendTwoStringsM(String lotteryNumber, String lotteryMoney, ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x615;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, lotteryMoney.getBytes());
            writeBytePrefixed(dos, lotteryNumber.getBytes());

            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);
            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x60d: content, contentType and data as three 1-byte-prefixed strings.
     */
    public final HttpRequest sendStringsWithTail(String content, String contentType, ClientConfig config, String data) {
        HttpRequest packet = null;
        try {
            int type = 0x60d;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, content.getBytes());
            writeBytePrefixed(dos, contentType.getBytes());
            writeBytePrefixed(dos, data.getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x62b. Unlike the other builders here, it takes no ClientConfig and writes no client
     * id, so the first string follows the 2-byte code directly. The digest still covers the record
     * together with the sign key.
     */
    public final HttpRequest sendThreeStringsNoM(String uniqueOrderId, String publicOrSecret, String totalPrize) {
        HttpRequest packet = null;
        try {
            int type = 0x62b;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, uniqueOrderId.getBytes());
            writeBytePrefixed(dos, publicOrSecret.getBytes());
            writeBytePrefixed(dos, totalPrize.getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x644: the funcId, lotteryId and lotteryNumber strings after the client id.
     */
    public final HttpRequest sendStringTripleM(String funcId, String lotteryId, String lotteryNumber, ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x644;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, funcId.getBytes());
            writeBytePrefixed(dos, lotteryId.getBytes());
            writeBytePrefixed(dos, lotteryNumber.getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x534, held in intoStool. changci, changshu and chuanfa are 1-byte-prefixed, strOdds
     * has a 4-byte length, beishu is a full int and ifSale a byte. An empty field, a count and the
     * repeated timeNum block follow, with endFlag as the last byte.
     */
    public final HttpRequest sendChaseBet(String changci, String changshu, String chuanfa, String strOdds,
            int beishu, byte ifSale, byte endFlag, ClientConfig config, short timeNum, int stopTicketFalgetime) {
        HttpRequest packet = null;
        try {
            int intoStool = 0x534;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) intoStool);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, changci.getBytes());
            writeBytePrefixed(dos, changshu.getBytes());

            writeBytePrefixed(dos, chuanfa.getBytes());
            writeIntPrefixed(dos, strOdds.getBytes());
            writeIntField(dos, beishu);
            writeByteField(dos, ifSale);

            FileLogger.logDebug("", changci);
            FileLogger.logDebug("", changshu);
            FileLogger.logDebug("", chuanfa);
            FileLogger.logDebug("", strOdds);
            FileLogger.logDebug("", beishu + "");
            FileLogger.logDebug("", ifSale + "");

            writeBytePrefixed(dos, "".getBytes());

            // the same value is repeated count times
            int count = stopTicketFalgetime + 1;
            // With stopTicketFalgetime 2 the count is 3, so this int is 3 and three copies of
            // timeNum follow, 6 bytes. With -1 the count is 0 and no shorts follow. Any lower
            // value writes a negative count and an empty loop.
            writeIntField(dos, count);

            for (int i = 0; i < count; i++) {
                writeShortField(dos, timeNum);
            }

            writeByteField(dos, endFlag);

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(intoStool), bytes);

            applyHeaders(packet);

            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x617: four strings, then ifSale and secretType each cast to one byte.
     */
    public final HttpRequest sendFourStringsInts(String funcId, String changci, String listOption, String listBidsRate,
            int ifSale, int secretType, ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x617;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, funcId.getBytes());
            writeBytePrefixed(dos, changci.getBytes());
            writeBytePrefixed(dos, listOption.getBytes());

            writeBytePrefixed(dos, listBidsRate.getBytes());

            writeByteField(dos, (byte) ifSale);
            writeByteField(dos, (byte) secretType);

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 0x650: funcId, lotteryId, lotteryNumber and lotteryMoney as 1-byte-prefixed strings.
     */
    public final HttpRequest sendQuadStringM(String funcId, String lotteryId, String lotteryNumber, String lotteryMoney,
            ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x650;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, funcId.getBytes());
            writeBytePrefixed(dos, lotteryId.getBytes());
            writeBytePrefixed(dos, lotteryNumber.getBytes());
            writeBytePrefixed(dos, lotteryMoney.getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 0x64d. Besides the caller's strings it inserts device data: the MAC address from
     * LotteryUtils after zn, and the device id and app version name after deadTime. An empty field
     * sits between codeMarkNum and codeMarkType. All fields use 1-byte lengths.
     */
    public final HttpRequest sendTenStrings(String funcId, String lotteryId, String lotteryNumber, String lotteryMoney,
            String codeMark, String zn, String codeMarkNum, String codeMarkType, String codeMarkOdds, String deadTime,
            ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x64d;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, funcId.getBytes());
            writeBytePrefixed(dos, lotteryId.getBytes());
            writeBytePrefixed(dos, lotteryNumber.getBytes());
            writeBytePrefixed(dos, lotteryMoney.getBytes());

            writeBytePrefixed(dos, codeMark.getBytes());
            writeBytePrefixed(dos, zn.getBytes());
            // The lookup uses the singleton's Context, the one from the first getInstance call.
            writeBytePrefixed(dos, LotteryUtils.getMacAddressOrEmpty(context).getBytes());
            writeBytePrefixed(dos, codeMarkNum.getBytes());
            writeBytePrefixed(dos, "".getBytes());

            writeBytePrefixed(dos, codeMarkType.getBytes());
            writeBytePrefixed(dos, codeMarkOdds.getBytes());
            writeBytePrefixed(dos, deadTime.getBytes());
            writeBytePrefixed(dos, LotteryUtils.getDeviceIdOrEmpty(context).getBytes());
            // The version name read here is the same value applyHeaders puts into the version
            // header, so it goes out twice, once in the body and once as a header.
            writeBytePrefixed(dos, CaiboApp.getInstance().getVersionName().getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 0x61c. odds takes a 4-byte length and captainDan a full int, followed by the secretType
     * byte, an empty field and the list. userPlayWay and dataCode close the record. An empty list
     * writes a count of 0 and no entries, and a null list throws at size(), so the method returns
     * null.
     */
    public final HttpRequest sendListBet(String changci, String num, ArrayList<ScoreRatio> list, String odds, int captainDan,
            byte secretType, byte userPlayWay, ClientConfig config, String dataCode) {
        HttpRequest packet = null;
        try {
            int type = 0x61c;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, changci.getBytes());

            writeBytePrefixed(dos, num.getBytes());
            writeIntPrefixed(dos, odds.getBytes());
            writeIntField(dos, captainDan);
            writeByteField(dos, secretType);

            FileLogger.logDebug("", changci);
            FileLogger.logDebug("", num);
            FileLogger.logDebug("", odds);
            FileLogger.logDebug("", captainDan + "");

            writeBytePrefixed(dos, "".getBytes());
            // The count written here matches the entries that follow, one per element in list
            // order.
            writeIntField(dos, list.size());

            for (int i = 0; i < list.size(); i++) {
                // Each entry is the element's toString text with a 1-byte length, so that text is
                // what is sent for the entry and must stay within 255 bytes.
                writeBytePrefixed(dos, list.get(i).toString().getBytes());
            }

            writeByteField(dos, userPlayWay);
            writeBytePrefixed(dos, dataCode.getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x5a6, held in intoStool: position as a short, and type cast to one byte.
     */
    public final HttpRequest sendShortByte(int position, int type, ClientConfig config) {
        HttpRequest packet = null;
        byte[] bytes = null;
        try {
            int intoStool = 0x5a6;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) intoStool);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeShortField(dos, (short) position);
            writeByteField(dos, (byte) type);

            bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(intoStool), bytes);

            applyHeaders(packet);

            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x610 with the client id and nothing else.
     */
    public final HttpRequest sendEmptyRequest(ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x610;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x657 with one 1-byte-prefixed string.
     */
    public final HttpRequest sendSingleString(ClientConfig config, String content) {
        HttpRequest packet = null;
        try {
            int type = 0x657;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            writeShortField(dos, (short) type);
            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, content.getBytes());
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);
            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x5ff, the 1535 in its log. Layout: changci (2-byte length), the lotteryType byte,
     * schedule, playwayId, the secretType byte, playwayName (2-byte length), danorfu and
     * schedulename. The log labels are fixed text, so read them by position. The 1228 passed to
     * buildUrl reaches only the log.
     */
    public final HttpRequest sendChuanfaBetAlt(ClientConfig config, String changci, byte lotteryType, String schedule,
            String playwayId, String playwayName, byte secretType, String danorfu, String schedulename) {
        HttpRequest packet = null;
        try {
            int type = 0x5ff;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeShortPrefixed(dos, changci.getBytes());
            writeByteField(dos, lotteryType);
            writeBytePrefixed(dos, schedule.getBytes());
            writeBytePrefixed(dos, playwayId.getBytes());

            writeByteField(dos, secretType);
            writeShortPrefixed(dos, playwayName.getBytes());
            writeBytePrefixed(dos, danorfu.getBytes());
            writeBytePrefixed(dos, schedulename.getBytes());

            FileLogger.logDebug("CaipiaoProtocal", "");
            FileLogger.logDebug("CaipiaoProtocal", "type 1535");
            FileLogger.logDebug("CaipiaoProtocal", "partener " + config.clientId + "");
            FileLogger.logDebug("CaipiaoProtocal", "changci " + changci + "");
            FileLogger.logDebug("CaipiaoProtocal", "changshu " + lotteryType + "");
            FileLogger.logDebug("CaipiaoProtocal", "chuanfa " + schedule);
            FileLogger.logDebug("CaipiaoProtocal", playwayId + "");
            FileLogger.logDebug("CaipiaoProtocal", "peilv " + playwayName);
            FileLogger.logDebug("CaipiaoProtocal", "multiple " + secretType + "");
            FileLogger.logDebug("CaipiaoProtocal", "lotteryId " + danorfu);
            FileLogger.logDebug("CaipiaoProtocal", "playType " + schedulename);
            FileLogger.logDebug("CaipiaoProtocal", "");
            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(1228), bytes);

            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 1619 appears as a literal twice, in the body and in the buildUrl call. Only the body
     * copy reaches the server, so changing the code means changing the first one.
     */
    public final HttpRequest sendTwoStringsAlt(ClientConfig config, String userId, String vCode) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            writeShortField(dos, (short) 1619);
            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, userId.getBytes());
            writeBytePrefixed(dos, vCode.getBytes());
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(1619), bytes);
            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 1622, written as a literal: userId, password and data as 1-byte-prefixed strings.
     */
    public final HttpRequest sendThreeStringsAlt(ClientConfig config, String userId, String password, String data) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            writeShortField(dos, (short) 1622);
            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, userId.getBytes());
            writeBytePrefixed(dos, password.getBytes());
            writeBytePrefixed(dos, data.getBytes());
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(1622), bytes);
            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 0x626, logged as 1574: the issue, id, password and gid strings. The log prints a mask
     * in place of the password.
     */
    public final HttpRequest sendPraise(ClientConfig config, String issue, String id, String password, String gid) {
        HttpRequest packet = null;
        try {

            int type = 0x626;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            writeBytePrefixed(dos, issue.getBytes());
            writeBytePrefixed(dos, id.getBytes());
            writeBytePrefixed(dos, password.getBytes());
            writeBytePrefixed(dos, gid.getBytes());

            FileLogger.logDebug("好声音赞接口", "=========================");
            FileLogger.logDebug("", "1574");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("", issue);
            FileLogger.logDebug("", id);
            FileLogger.logDebug("", "***");
            FileLogger.logDebug("好声音赞接口", "=========================");

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);

            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 1578. gc is encrypted and framed with a 2-byte length, and uid goes as plain bytes.
     * minSource and maxTomorrow are each encrypted and given 1-byte lengths, and lastNumber and
     * ifSale follow as plain strings. Each encryption call passes the account email bytes first.
     */
    public final HttpRequest sendSixStringsAlt(ClientConfig config, String gc, String uid, String minSource, String maxTomorrow, String lastNumber, String ifSale) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) 1578);
            writeBytePrefixed(dos, config.clientId.getBytes());
            // gc is the one encrypted field here with a 2-byte length, so its ciphertext may
            // exceed 255 bytes.
            byte[] encryptGc = AesCipher.encrypt(config.accountEmail.getBytes(), gc.getBytes());
            writeShortPrefixed(dos, encryptGc);
            writeBytePrefixed(dos, uid.getBytes());

            byte[] encryptedMinSource = AesCipher.encrypt(config.accountEmail.getBytes(), minSource.getBytes());
            writeBytePrefixed(dos, encryptedMinSource);
            byte[] encryptedMaxTomorrow = AesCipher.encrypt(config.accountEmail.getBytes(), maxTomorrow.getBytes());
            writeBytePrefixed(dos, encryptedMaxTomorrow);

            writeBytePrefixed(dos, lastNumber.getBytes());
            writeBytePrefixed(dos, ifSale.getBytes());

            FileLogger.logDebug("", "=========================");
            FileLogger.logDebug("", "1578");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("", "***");
            FileLogger.logDebug("userid", uid);
            FileLogger.logDebug("", "***");
            FileLogger.logDebug("", "***");
            FileLogger.logDebug("maccode", lastNumber);
            FileLogger.logDebug("source", ifSale);
            FileLogger.logDebug("", "=========================");
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(1578), bytes);
            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 1423, written as a literal: the client id and one code string.
     */
    public final HttpRequest sendStringOnlyBAlt(String code, ClientConfig config) {
        HttpRequest packet = null;
        try {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) 1423);
            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, code.getBytes());
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(1423), bytes);
            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 1566: the code and pageType strings, then an empty field.
     */
    public final HttpRequest sendTwoStringsB(String code, String pageType, ClientConfig config) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) 1566);
            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, code.getBytes());
            writeBytePrefixed(dos, pageType.getBytes());

            writeBytePrefixed(dos, "".getBytes());

            FileLogger.logDebug("", "1566");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("", code);
            FileLogger.logDebug("", pageType);
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(1566), bytes);
            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 1457: code as plain bytes, then gc and uid, each encrypted with the account email bytes
     * and framed with a 1-byte length.
     */
    public final HttpRequest sendThreeStringsB(String code, String gc, String uid, ClientConfig config) {
        HttpRequest packet = null;
        try {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) 1457);
            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, code.getBytes());
            byte[] encryptCode = AesCipher.encrypt(config.accountEmail.getBytes(), gc.getBytes());
            writeBytePrefixed(dos, encryptCode);

            byte[] encryptFile = AesCipher.encrypt(config.accountEmail.getBytes(), uid.getBytes());
            writeBytePrefixed(dos, encryptFile);

            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(1457), bytes);
            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 1617: four plain 1-byte-prefixed strings after the client id.
     */
    public final HttpRequest sendQuadStringB(String code, String gc, String lVCodeIdtifyng, String password, ClientConfig config) {
        HttpRequest packet = null;
        try {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) 1617);
            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, code.getBytes());
            writeBytePrefixed(dos, gc.getBytes());
            writeBytePrefixed(dos, lVCodeIdtifyng.getBytes());
            writeBytePrefixed(dos, password.getBytes());
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(1617), bytes);
            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x581 with only the client id.
     */
    public final HttpRequest sendBaseRequest(ClientConfig config) {
        HttpRequest packet = null;
        ClientConfig config2 = new ClientConfig();
        try {
            int type = 0x581;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);
            applyHeaders(packet);
            dos.close();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x61a with the userId string.
     */
    public final HttpRequest sendStringReq(ClientConfig config, String userId) {
        HttpRequest packet = null;
        try {
            int i = 0x61a;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) i);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, userId.getBytes());

            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(i), bytes);
            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Code 0x451: playway and schedule are each encrypted with the account email bytes before
     * framing, so the lengths on the wire are those of the ciphertexts, not of the strings.
     */
    public final HttpRequest sendTwoStringsC(ClientConfig config, String playway, String schedule) {
        HttpRequest packet = null;
        try {
            int type = 0x451;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            byte[] encryptedPlayway = AesCipher.encrypt(config.accountEmail.getBytes(), playway.getBytes());
            writeBytePrefixed(dos, encryptedPlayway);

            byte[] encryptedSchedule = AesCipher.encrypt(config.accountEmail.getBytes(), schedule.getBytes());
            writeBytePrefixed(dos, encryptedSchedule);

            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);
            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x619: the code, usid and page strings.
     */
    public final HttpRequest sendThreeStringsC(ClientConfig config, String code, String usid, String page) {
        HttpRequest packet = null;
        try {
            int type = 0x619;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, code.getBytes());
            writeBytePrefixed(dos, usid.getBytes());
            writeBytePrefixed(dos, page.getBytes());
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);
            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x61f with one code string.
     */
    public final HttpRequest sendStringC(String code, ClientConfig config) {
        HttpRequest packet = null;
        try {

            int type = 0x61f;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            writeShortField(dos, (short) type);
            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, code.getBytes());
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);
            applyHeaders(packet);
            dos.close();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Code 1450, written as a literal: the position and badge strings.
     */
    public final HttpRequest sendTwoStringsD(String position, String badge, ClientConfig config) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) 1450);
            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, position.getBytes());
            writeBytePrefixed(dos, badge.getBytes());
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(1450), bytes);
            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x5fe with only the client id.
     */
    public final HttpRequest sendQueryBase(ClientConfig config) {
        HttpRequest packet = null;
        ClientConfig config2 = new ClientConfig();
        try {
            int type = 0x5fe;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);
            applyHeaders(packet);
            dos.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return packet;

    }

    /**
     * Code 0x621, logged as 1569: code is encrypted and given a 2-byte length, and usid is
     * encrypted and given a 1-byte length.
     */
    public final HttpRequest sendDownloadRequest(ClientConfig config, String code, String usid) {
        HttpRequest packet = null;
        try {
            int type = 0x621;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());

            // Both calls pass the account email bytes first, the same argument the other encrypted
            // builders use.
            byte[] encryptedCode = AesCipher.encrypt(config.accountEmail.getBytes(), code.getBytes());
            writeShortPrefixed(dos, encryptedCode);
            byte[] encryptedUsid = AesCipher.encrypt(config.accountEmail.getBytes(), usid.getBytes());
            writeBytePrefixed(dos, encryptedUsid);

            FileLogger.logDebug("首次下载请求端口 ", "=========================");
            FileLogger.logDebug("", "1569");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("msgCode", code);
            FileLogger.logDebug("macCode", usid);
            FileLogger.logDebug("首次下载请求端口 ", "=========================");

            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);
            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x630: the schedule, playway and danorfu strings.
     */
    public final HttpRequest sendThreeStringsD(ClientConfig config, String schedule, String playway, String danorfu) {
        HttpRequest packet = null;
        try {
            int type = 0x630;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, schedule.getBytes());
            writeBytePrefixed(dos, playway.getBytes());
            writeBytePrefixed(dos, danorfu.getBytes());

            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(type), bytes);
            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x60c: the playway string, then an empty field.
     */
    public final HttpRequest sendStringD(String playway, ClientConfig config) {
        HttpRequest packet = null;
        try {
            int i = 0x60c;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) i);
            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, playway.getBytes());
            writeBytePrefixed(dos, "".getBytes());
            FileLogger.logDebug("", "=========================");
            FileLogger.logDebug("", playway);
            FileLogger.logDebug("", "=========================");
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(i), bytes);
            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }

    /**
     * Code 0x60f: the client id, then a single empty field, which is one zero byte after the id.
     */
    public final HttpRequest sendEmptyE(ClientConfig config) {
        HttpRequest packet = null;
        try {
            int type = 0x60f;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) type);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, "".getBytes());

            byte[] bytes = appendDigest(baos, dos);

            packet = new HttpRequest(buildUrl(type), bytes);
            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 1573, written as a literal: the barrelCode and userId strings. The log leaves userId
     * out.
     */
    public final HttpRequest sendVoiceDownload(ClientConfig config, String barrelCode, String userId) {
        HttpRequest packet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            writeShortField(dos, (short) 1573);

            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, barrelCode.getBytes());
            writeBytePrefixed(dos, userId.getBytes());

            FileLogger.logDebug("下载好声音接口", "=========================");
            FileLogger.logDebug("", "1573");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("", barrelCode);
            FileLogger.logDebug("下载好声音接口 ", "=========================");

            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(1573), bytes);
            applyHeaders(packet);

            dos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * Code 0x638, logged as 1592. An empty field comes first, then text and money, so a zero byte
     * follows the client id directly.
     */
    public final HttpRequest sendMobileRecharge(ClientConfig config, String text, String money) {
        HttpRequest packet = null;
        try {
            int i = 0x638;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            writeShortField(dos, (short) i);
            writeBytePrefixed(dos, config.clientId.getBytes());
            writeBytePrefixed(dos, "".getBytes());
            writeBytePrefixed(dos, text.getBytes());
            writeBytePrefixed(dos, money.getBytes());
            FileLogger.logDebug("", "===========================");
            FileLogger.logDebug("", "1592");
            FileLogger.logDebug("", config.clientId + "");
            FileLogger.logDebug("终端标识版本", "2_1");
            FileLogger.logDebug("", text);
            FileLogger.logDebug("", money);
            FileLogger.logDebug("移动话费充值", "===========================");
            byte[] bytes = appendDigest(baos, dos);
            packet = new HttpRequest(buildUrl(i), bytes);
            applyHeaders(packet);
            dos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;

    }
}
