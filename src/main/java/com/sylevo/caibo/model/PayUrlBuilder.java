/*
 * Builds a signed query URL from a username, flag and session id, each encrypted by an
 * AesHexSigner, plus the client id taken from ClientConfig. A digest of that query with a sign key
 * appended is computed, signed and added as the sign parameter, and the whole is prefixed with the
 * server host. One shared instance is handed out by getInstance, and each call overwrites lastUrl,
 * which is also the return value.
 */
package com.sylevo.caibo.model;

import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.betting.AesHexSigner;
import com.sylevo.betting.Signer;
import com.sylevo.protocol.ProtocolPacketBuilder;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.LotteryUtils;

public final class PayUrlBuilder {

	public String lastUrl;
	
	static PayUrlBuilder instance;
	
	public static PayUrlBuilder getInstance()
	{
		if(instance==null)
		{
			instance = new PayUrlBuilder();
		}
		return instance;
	}
	
	/**
	 * Copied from ProtocolPacketBuilder.serverHost once, when the instance is created, so a later
	 * reassignment of that static is not seen here.
	 */
	String serverHost = ProtocolPacketBuilder.serverHost;
	
	public String buildUrl(final String username, final String flag,
			final String jsessionId) {
		try {
			Signer signer = new AesHexSigner(" ");
			ClientConfig  cfg = ClientConfig.getInstance();

			StringBuffer stringbuffer = new StringBuffer();
			stringbuffer.append("username");
			stringbuffer.append("=");
			stringbuffer.append(signer.sign(username));
			stringbuffer.append("&flag=");
			stringbuffer.append(signer.sign(flag));
			stringbuffer.append("&sid=" +cfg.clientId);
			stringbuffer.append("&jsessionid=");
			// the session id itself is not written to the log
			FileLogger.logDebug("jsessionid","jsessionid:"+(jsessionId == null ? "null" : "***"));
			stringbuffer.append(signer.sign(jsessionId));
			String data = stringbuffer.toString();
			// the digest covers the query plus the sign key, which is not sent itself
			stringbuffer.append("&signKey=");
			stringbuffer.append("YOUR_SIGN_KEY");
			String mdHex = LotteryUtils.computeDigestHex(stringbuffer.toString());
			FileLogger.logDebug("SMD5", "SMD5"+mdHex);
			String enMd = signer.sign(mdHex);
			// The host is joined to the query with nothing in between, so serverHost itself has to
			// end with whatever precedes the query string.
			lastUrl = (new StringBuilder(serverHost)).append(data).append("&sign=" + enMd).toString();
			FileLogger.logDebug("url", "url"+serverHost+"***");
		
			
		} catch (Exception e) {
			e.printStackTrace();
			lastUrl = null;
		}
		
		// On any exception null comes back.
		return lastUrl;
	}



}
