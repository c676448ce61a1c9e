package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Street, city and zip are three independent strings; none is required or checked against the
 * others.
 */
public final class AddressRequest extends BaseResponse {
    String street;
    String city;
    String zip;

    public AddressRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1579);
    }

    /**
     * @param street the value to set
     */
    public final void setStreet(String street) {
        this.street = street;
    }

    /**
     * @param city the value to set
     */
    public final void setCity(String city) {
        this.city = city;
    }

    /**
     * @param zip the value to set
     */
    public final void setZip(String zip) {
        // Kept as a String, so leading zeros survive; no format check happens here.
        this.zip = zip;
    }

    /**
     * @return the value
     */
    public final String getStreet() {
        return street;
    }

    /**
     * @return the value
     */
    public final String getCity() {
        return city;
    }

    /**
     * @return the value
     */
    public final String getZip() {
        return zip;
    }

}
