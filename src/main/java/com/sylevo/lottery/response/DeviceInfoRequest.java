/*
 * Gathers user, token and device details (IDs, app and OS versions, channel, IMEI, model, network)
 * as strings on a BaseResponse created with code 1621. Each field is independent, starts null and
 * holds exactly what its setter received. Getters return the stored reference with no fallback
 * value.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class DeviceInfoRequest extends BaseResponse {
    String userId;
    String token;
    String deviceId;
    String appVersion;
    String osVersion;
    String channel;
    /**
     * Held as any string; no length or digit check is done.
     */
    String imei;
    String model;
    String network;

    /**
     * Code 1621 is fixed; only the callback and config vary per instance.
     */
    public DeviceInfoRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1621);
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Overwrites any earlier token; the class keeps only the latest value.
     */
    public final void setToken(String token) {
        this.token = token;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Returns null if setToken was never called.
     */
    public final String getToken() {
        return this.token;
    }

    public final void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setNetwork(String network) {
        this.network = network;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final String getImei() {
        return this.imei;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getNetwork() {
        return network;
    }
}
