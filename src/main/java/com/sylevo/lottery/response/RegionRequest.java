package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Province, city and district are set independently; nothing checks that the district belongs to
 * the city.
 */
public final class RegionRequest extends BaseResponse {
    String province;
    String city;
    String district;

    public RegionRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1622);
    }

    /**
     * @param province the province to set
     */
    public final void setProvince(String province) {
        this.province = province;
    }

    /**
     * @param city the city to set
     */
    public final void setCity(String city) {
        // Null or empty values are stored as given.
        this.city = city;
    }

    /**
     * @param district the district to set
     */
    public final void setDistrict(String district) {
        this.district = district;
    }

    /**
     * @return the province
     */
    public final String getProvince() {
        return province;
    }

    /**
     * @return the city
     */
    public final String getCity() {
        return city;
    }

    /**
     * @return the district
     */
    public final String getDistrict() {
        return district;
    }

}
