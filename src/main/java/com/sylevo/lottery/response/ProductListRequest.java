/*
 * Holds product list filters (keyword, category, ordering, region, gender and status) along with
 * page number, page size and a short version code on a BaseResponse created with code 1332. Every
 * field has its own setter, so a caller can set only the filters it needs. The rest keep Java
 * defaults: null for strings and 0 for numbers.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class ProductListRequest extends BaseResponse {
    String keyword;
    String category;
    String orderBy;
    String region;
    /**
     * A short holds -32768 to 32767, so a caller must cast a larger int before calling
     * setVersionCode.
     */
    short versionCode;
    int pageNo;
    int pageSize;
    byte gender;
    byte status;

    public ProductListRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1332);
    }

    public final void setGender(byte gender) {
        this.gender = gender;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged with no bounds
     * check.
     */
    public final void setPageNo(int pageNumber) {
        this.pageNo = pageNumber;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setVersionCode(short versionCode) {
        this.versionCode = versionCode;
    }

    public final void setStatus(byte status) {
        this.status = status;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final int getPageNo() {
        return pageNo;
    }

    public final void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final String getKeyword() {
        return keyword;
    }

    public final String getRegion() {
        return region;
    }

    public final String getCategory() {
        return category;
    }

    public final String getOrderBy() {
        return orderBy;
    }

    public final byte getGender() {
        return gender;
    }

    public final byte getStatus() {
        return status;
    }

    public final short getVersionCode() {
        return this.versionCode;
    }
}
