package com.sylevo.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the payment server of the secure-pay module (com.zenbevio.secure.http.HttpHelper),
 * for tests and the start command only. It is served on the backend stand-in's HTTP server, so its
 * address is the same setting, the system property backend.url, that
 * com.zenbevio.secure.util.Constants.URL reads. No payment is made here.
 *
 * A request body is HttpHelper's {"pay_load": Base64 of the request JSON, AES/ECB/PKCS5 with the MD5
 * of the module's key text}; the answer is plain JSON with ret_code ("0000" accepted) and ret_msg,
 * computed from what the screens send:
 * - init.htm: a new token, kept with the order's ID number; the supported banks below; no bound cards.
 * - bankcardbin.htm: the bank of a card number from a few card prefixes; other numbers are not found.
 * - bankcardpay.htm without verify_code, sendsms.htm: a new 6-digit SMS code, kept for the token and
 *   phone (smsCode reads it, as the phone would show it).
 * - bankcardpay.htm with verify_code, checksms.htm: the code is checked against the one kept.
 * - authidcard.htm: the last four digits of the order's ID number are checked.
 * - queryresult.htm: the payment is not paid (result_pay FAILURE); only a test's own call of
 *   setPaymentResultForTest sets another state.
 */
public final class SecurePayServer {
	/** The module's key texts (HttpHelper.postRequest): live, then test. */
	static final String[] KEYS = { "KEY_PLACEHOLDER", "TEST_KEY_PLACEHOLDER" };
	/** Card prefix, bank code, bank name, card length of the debit cards it knows. */
	static final String[][] BANKS = {
			{ "622202", "01020000", "中国工商银行", "19" },
			{ "622848", "01030000", "中国农业银行", "19" },
			{ "621661", "01040000", "中国银行", "19" },
			{ "621700", "01050000", "中国建设银行", "19" },
			{ "622588", "03080000", "招商银行", "16" } };
	static final String[] PATHS = { "init.htm", "bankcardbin.htm", "sendsms.htm", "checksms.htm", "authidcard.htm",
			"bankcardpay.htm", "queryresult.htm" };

	private static SecurePayServer current;
	private static String paymentResult = "FAILURE";

	/** ID number of the order of each token. */
	final Map<String, String> idNumbers = new LinkedHashMap<String, String>();
	/** SMS code last sent, by token and phone ("token/phone"). */
	final Map<String, String> smsCodes = new LinkedHashMap<String, String>();
	private final SecureRandom random = new SecureRandom();

	/** Serves the module's paths on server (the backend stand-in's). */
	static void serveOn(HttpServer server) {
		final SecurePayServer pay = new SecurePayServer();
		for (final String path : PATHS) {
			server.createContext("/" + path, new HttpHandler() {
				@Override
				public void handle(HttpExchange ex) throws IOException {
					try {
						byte[] answer = pay.answer(path, BackendServer.readAll(ex.getRequestBody())).getBytes("UTF-8");
						ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
						ex.sendResponseHeaders(200, answer.length);
						OutputStream out = ex.getResponseBody();
						out.write(answer);
						out.close();
					} finally {
						ex.close();
					}
				}
			});
		}
		synchronized (SecurePayServer.class) {
			current = pay;
		}
	}

	/** The SMS code last sent to phone, or null. */
	public static synchronized String smsCode(String phone) {
		if (current == null)
			return null;
		synchronized (current) {
			String code = null;
			for (Map.Entry<String, String> e : current.smsCodes.entrySet()) {
				if (e.getKey().endsWith("/" + phone))
					code = e.getValue();
			}
			return code;
		}
	}

	/** For tests only: the result_pay later queries answer (null restores FAILURE, not paid). */
	public static synchronized void setPaymentResultForTest(String state) {
		paymentResult = state == null ? "FAILURE" : state;
	}

	synchronized String answer(String path, byte[] body) {
		JSONObject in = decrypt(body);
		if (in == null)
			return reply("999995", "报文无法解密");
		try {
			String token = in.optString("token", "");
			if (path.equals("init.htm"))
				return init(in);
			if (!idNumbers.containsKey(token))
				return reply("1003", "支付令牌无效");
			if (path.equals("bankcardbin.htm"))
				return bankOf(in.optString("card_no", ""));
			if (path.equals("sendsms.htm"))
				return sendSms(token, in.optString("bind_mob", ""));
			if (path.equals("checksms.htm"))
				return checkSms(token, in.optString("bind_mob", ""), in.optString("verify_code", ""));
			if (path.equals("authidcard.htm")) {
				String idNo = idNumbers.get(token);
				String last4 = idNo.length() > 4 ? idNo.substring(idNo.length() - 4) : idNo;
				String sent = in.optString("id_no", "");
				return sent.length() > 0 && (sent.equalsIgnoreCase(last4) || sent.equalsIgnoreCase(idNo)) ? reply("0000", "身份验证通过")
						: reply("81009", "身份证号不符");
			}
			if (path.equals("bankcardpay.htm")) {
				String phone = in.optString("bind_mob", "");
				String code = in.optString("verify_code", "");
				if (code.length() == 0)
					return sendSms(token, phone);
				String checked = checkSms(token, phone, code);
				return new JSONObject(checked).optString("ret_code").equals("0000") ? reply("0000", "交易已受理") : checked;
			}
			// queryresult.htm
			JSONObject out = new JSONObject(reply("0000", "FAILURE".equals(paymentResult) ? "支付未成功" : "交易查询成功"));
			out.put("result_pay", paymentResult);
			out.put("no_order", in.optString("no_order", ""));
			out.put("oid_partner", in.optString("oid_partner", ""));
			return out.toString();
		} catch (JSONException e) {
			return reply("999995", "报文格式错误");
		}
	}

	private String init(JSONObject in) throws JSONException {
		String token = UUID.randomUUID().toString().replace("-", "");
		idNumbers.put(token, in.optString("id_no", ""));
		JSONObject out = new JSONObject(reply("0000", "交易成功"));
		out.put("token", token);
		out.put("pay_type", "2");
		out.put("service_phone", "");
		out.put("tip_text", "请填写持卡人本人的姓名和身份证号");
		JSONArray debit = new JSONArray();
		JSONArray credit = new JSONArray();
		for (String[] bank : BANKS) {
			debit.put(bankItem(bank, "0"));
			credit.put(bankItem(bank, "1"));
		}
		out.put("debit_banks", debit);
		out.put("credit_banks", credit);
		return out.toString();
	}

	/** Debit cards need the ID number and phone; credit cards also the name, CVV2 and expiry. */
	private static JSONObject bankItem(String[] bank, String cardType) throws JSONException {
		JSONObject item = new JSONObject();
		item.put("bank_id", bank[1]);
		item.put("bank_code", bank[1]);
		item.put("bank_name", bank[2]);
		item.put("card_type", cardType);
		item.put("status", "0");
		item.put("flags", cardType.equals("1") ? "0100011" : "0000000");
		return item;
	}

	private String bankOf(String cardNo) throws JSONException {
		for (String[] bank : BANKS) {
			if (cardNo.startsWith(bank[0])) {
				JSONObject out = bankItem(bank, "0");
				out.put("ret_code", "0000");
				out.put("ret_msg", "交易成功");
				out.put("card_length", bank[3]);
				return out.toString();
			}
		}
		return reply("1002", "未能识别的卡号");
	}

	private String sendSms(String token, String phone) {
		if (!phone.matches("1[0-9]{10}"))
			return reply("81007", "手机号码有误");
		String code = String.valueOf(100000 + random.nextInt(900000));
		smsCodes.put(token + "/" + phone, code);
		return reply("0000", "短信验证码已发送");
	}

	private String checkSms(String token, String phone, String code) {
		String sent = smsCodes.get(token + "/" + phone);
		if (sent == null)
			return reply("81008", "请先获取短信验证码");
		return sent.equals(code) ? reply("0000", "短信验证码正确") : reply("81008", "短信验证码错误");
	}

	static String reply(String code, String message) {
		try {
			return new JSONObject().put("ret_code", code).put("ret_msg", message).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The request JSON in pay_load, or null when no key opens it. */
	static JSONObject decrypt(byte[] body) {
		try {
			byte[] data = Base64.getDecoder().decode(new JSONObject(new String(body, "UTF-8")).getString("pay_load"));
			for (String key : KEYS) {
				try {
					byte[] aesKey = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
					Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
					cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
					return new JSONObject(new String(cipher.doFinal(data), "UTF-8"));
				} catch (Exception wrongKey) {
				}
			}
		} catch (Exception e) {
		}
		return null;
	}
}
