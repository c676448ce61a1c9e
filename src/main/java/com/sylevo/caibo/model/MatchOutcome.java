/*
 * Holds one match result and maps its text to a numeric code on request.
 */
package com.sylevo.caibo.model;

/**
 * 场次结果数据模型。
 */
public final class MatchOutcome {
    public String resultText;  // 结果文本（"胜"/"平"/其他）
    public String shortName;   // 缩写名称
    public String detail;      // 对阵详情
    public int resultCode;     // 结果编码（1=胜, 2=平, 3=其他）

    /** 根据结果文本设置结果编码 */
    public final int resolveResultCode() {
        // resultText must be non-null; any other text, including empty, gives 3, also stored in
        // resultCode.
        if (resultText.equals("胜")) {
            resultCode = 1;
        } else if (resultText.equals("平")) {
            resultCode = 2;
        } else {
            resultCode = 3;
        }
        return resultCode;
    }
}
