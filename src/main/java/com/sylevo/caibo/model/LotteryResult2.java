/*
 * Turns a draw-result JSON string into a LotteryResult2. It holds the drawn numbers, the issue,
 * winner counts and prize amounts for each of eight tiers, and a total.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonObject;

/**
 * desc:开奖结果
 */
public final class LotteryResult2 {

    public String lotteryNumbers;// 开奖号码
    public String issue;// 彩期
    public String num1;// 注数（1等奖）
    public String num2;// 注数（2等奖）
    public String num3;// 注数（3等奖）
    public String num4;// 注数（4等奖）
    public String num5;// 注数（5等奖）
    public String num6;// 注数（6等奖）
    public String num7;// 注数（7等奖）
    public String num8;// 注数（8等奖）
    public String award1;// 奖金（1等奖）
    public String award2;// 奖金（2等奖）
    public String award3;// 奖金（3等奖）
    public String award4;// 奖金（4等奖）
    public String award5;// 奖金（5等奖）
    public String award6;// 奖金（6等奖）
    public String award7;// 奖金（7等奖）
    public String award8;// 奖金（8等奖）
    public String totalAward;// 总奖金

    /**
     * A malformed string makes the JsonObject constructor throw. The catch swallows it and returns
     * an object with every field null, so the method itself never returns null.
     */
    public static LotteryResult2 parseResult(String json) {
        LotteryResult2 result = new LotteryResult2();
        try {
            JsonObject root = new JsonObject(json);

            // A missing drawn-numbers or issue key becomes empty text rather than null.
            result.lotteryNumbers = root.getString("lotterynum", "");
            result.issue = root.getString("issue", "");

            // The winner count for tier n is read from key n_num and its prize from key n_award. A
            // missing key gives the text 0; for example, an absent 3_num leaves num3 as 0.
            result.num1 = root.getString("1_num", "0");
            result.num2 = root.getString("2_num", "0");
            result.num3 = root.getString("3_num", "0");
            result.num4 = root.getString("4_num", "0");
            result.num5 = root.getString("5_num", "0");
            result.num6 = root.getString("6_num", "0");
            result.num7 = root.getString("7_num", "0");
            result.num8 = root.getString("8_num", "0");

            result.award1 = root.getString("1_award", "0");
            result.award2 = root.getString("2_award", "0");
            result.award3 = root.getString("3_award", "0");
            result.award4 = root.getString("4_award", "0");
            result.award5 = root.getString("5_award", "0");
            result.award6 = root.getString("6_award", "0");
            result.award7 = root.getString("7_award", "0");
            result.award8 = root.getString("8_award", "0");

            // The total comes from key totalaward and also defaults to 0.
            result.totalAward = root.getString("totalaward", "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }
}
