package com.sylevo.caibo.activity;

import android.view.View;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.strutil.StringUtil;
import com.sylevo.app.ticket.BetRecordInfo;
import com.sylevo.app.ticket.StringListPair;
import com.zentarex.util.text.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen for one bet record. The bet text is split into display entries, and entries that match
 * the draw are tagged with a "red", "blue" or "_red" suffix or wrapped in a red font tag.
 */
public class MyBetRecordInfoActivity extends NeedIdentityActivity implements View.OnClickListener {
    BetRecordInfo betRecord;
    ArrayList<String> betItems;
    ArrayList<String> blueBalls;
    ArrayList<String> playCodeList;
    String copyBuyLabel = "抄单购买";
    String inviteLabel = "邀请他人购买";
    /**
     * Lottery ids whose entries are highlighted in the red/blue split branch and in the final
     * fallback branch. Ids not in this list are shown without marks there.
     */
    String[] defaultPlayCodes = {"001", "113", "111", "003", "108", "002", "107", "119", "121", "013", "019", "011"};

    // Splits the bet content and fills the display lists, marking the entries that match the draw result.
    private void fillBetDisplay(String playTypeCode, StringListPair betNumberList, String playTypeName) {
        List<String> betNumberArray = null;
        // Reset to the default codes on every call, so nothing added to playCodeList elsewhere
        // carries into the next fill. Both branches leave the same contents.
        if (playCodeList == null) {
            playCodeList = new ArrayList<String>();
            playCodeList.addAll(Arrays.asList(defaultPlayCodes));
        } else {
            playCodeList.clear();
            playCodeList.addAll(Arrays.asList(defaultPlayCodes));
        }

        // For 006/014 play way 23 the fixed play code "大小单双" is passed to the parser in place of
        // playTypeCode.
        if ((betRecord.lotteryId.equals("006") || betRecord.lotteryId.equals("014")) && betRecord.playWayId.equals("23")) {
            betNumberArray = LotteryUtil.parseBetNumbers(playTypeName, betRecord.lotteryId, "大小单双");
        } else {
            if (betRecord.lotteryId.equals("108") && !betRecord.playWayId.equals("01")) {
                // Asterisks are removed before parsing for every 108 play way except 01.
                playTypeName = playTypeName.replaceAll("\\*", "");
            }
            if (betRecord.lotteryId.equals("012") || betRecord.lotteryId.equals("013") || betRecord.lotteryId.equals("019")) {
                String playWayId = betRecord.playWayId;
                betNumberArray = new ArrayList<String>();
                // Text after the first "-" is dropped. The rest is split on "," and one "|" entry
                // is kept between the two groups, so "1,2|3-x" becomes ["1","2","|","3"]. Only the
                // first two "|" groups are read.
                if (playTypeName.contains("-")) {
                    playTypeName = playTypeName.substring(0, playTypeName.indexOf("-"));
                }
                if (playTypeName.contains("|")) {
                    String[] sTmp = playTypeName.split("\\|");
                    betNumberArray.addAll(Arrays.asList(sTmp[0].split("\\,")));
                    betNumberArray.add("|");
                    betNumberArray.addAll(Arrays.asList(sTmp[1].split("\\,")));
                } else {
                    betNumberArray.addAll(Arrays.asList(playTypeName.split("\\,")));
                }
            } else {
                // A 108 sum bet is kept as one entry, after the same "-" trimming.
                if (betRecord.lotteryId.equals("108") && betRecord.betWay.equals("和值")) {
                    betNumberArray = new ArrayList<String>();
                    if (playTypeName.contains("-")) {
                        playTypeName = playTypeName.substring(0, playTypeName.indexOf("-"));
                    }
                    betNumberArray.add(playTypeName);
                } else if (betRecord.lotteryId.equals("011") && (betRecord.playWayId.equals("11") || betRecord.playWayId.equals("12") || betRecord.playWayId.equals("13"))) {
                    betNumberArray = StringUtil.parseLeadingNumber(playTypeName);
                } else {
                    betNumberArray = LotteryUtil.parseBetNumbers(playTypeName, betRecord.lotteryId, playTypeCode);

                }
            }
        }

        // Entries before the index are red-zone numbers and go to values. The rest are blue-zone
        // numbers and go to labels. For example, ["03","08","15","02","3"] gives values 03,08,15
        // and labels "",02. The list must be non-empty and end with an integer, or get/parseInt
        // throws.
        if (betRecord.lotteryId.equals("001") || betRecord.lotteryId.equals("010") || betRecord.lotteryId.equals("016") || betRecord.lotteryId.equals("113")) {
            // The last entry holds the index where the blue part of the bet starts
            int betsEndIndex = betNumberArray.size();
            int schoolMessage = Integer.parseInt(betNumberArray.get(betsEndIndex - 1));
            betNumberArray.remove(betsEndIndex - 1);
            for (int i = 0; i < schoolMessage; i++) {
                if (betItems.contains(betNumberArray.get(i)) && playCodeList.contains(betRecord.lotteryId)) {
                    betNumberList.values.add(betNumberArray.get(i) + "red");
                } else {
                    betNumberList.values.add(betNumberArray.get(i));
                }
            }
            // labels always starts with an empty entry before any blue number, even when there is
            // no blue part.
            betNumberList.labels.add("");
            for (int j = schoolMessage; j < betNumberArray.size(); j++) {
                if (blueBalls.contains(betNumberArray.get(j)) && playCodeList.contains(betRecord.lotteryId)) {

                    betNumberList.labels.add(betNumberArray.get(j) + "blue");
                } else {
                    betNumberList.labels.add(betNumberArray.get(j));
                }
            }
        } else {
            // betItems is checked before blueBalls, so an entry found in both is tagged "red".
            if (betRecord.lotteryId.equals("003")) {
                for (int i = 0; i < betNumberArray.size(); i++) {
                    if (betItems.contains(betNumberArray.get(i))) {
                        betNumberList.values.add(betNumberArray.get(i) + "red");
                    } else if (blueBalls.contains(betNumberArray.get(i))) {
                        betNumberList.values.add(betNumberArray.get(i) + "blue");
                    } else {
                        betNumberList.values.add(betNumberArray.get(i));
                    }
                }
            } else if ((betRecord.lotteryId.equals("110") && betItems.size() == 7) || (betRecord.lotteryId.equals("109") && betItems.size() == 5)
                    || (isPlay108Selection()) || isPlay002Selection() || isPlay119Group11()) {
                int digit = 0;
                for (int i = 0; i < betNumberArray.size(); i++) {

                    if (betNumberArray.get(i).trim().equals("|")) {
                        digit = digit + 1;
                    } else if (betRecord.lotteryId.equals("002") && !betNumberArray.contains("|")) {
                        digit = i;
                    }
                    // The size check keeps extra groups from reading past the end of the draw.
                    // Those entries stay unmarked.
                    if (betItems.size() > digit && betNumberArray.get(i).trim().equals(betItems.get(digit))) {
                        betNumberList.values.add(betNumberArray.get(i) + "red");
                    } else {
                        betNumberList.values.add(betNumberArray.get(i));
                    }
                }
            } else if (isPlay119Group12()) {
                // Play way 12 matches against the first two draw numbers, 13 against the first
                // three. Any other play way leaves betsList empty, so nothing is marked.
                ArrayList betsList = new ArrayList();
                if (betRecord.playWayId.equals("12")) {
                    betsList.add(betItems.get(0));
                    betsList.add(betItems.get(1));
                } else if (betRecord.playWayId.equals("13")) {
                    betsList.add(betItems.get(0));
                    betsList.add(betItems.get(1));
                    betsList.add(betItems.get(2));
                }

                for (String nums : betNumberArray) {
                    if (betsList.contains(nums)) {
                        betNumberList.values.add(nums + "red");
                    } else {
                        betNumberList.values.add(nums);
                    }

                }

            } else if (isPlay002SumValue() || isPlay012To019Selection()) {
                // Sum bet: every entry is compared with the total of the draw numbers. For
                // example, draw 3,5,6 gives 14. Draw items and bet entries must all parse as
                // integers.
                int allSum = 0;
                for (int i = 0; i < betItems.size(); i++) {
                    allSum = allSum + Integer.parseInt(betItems.get(i));
                }
                for (String str : betNumberArray) {
                    if (Integer.parseInt(str) == allSum) {
                        betNumberList.values.add(str + "red");
                    } else {
                        betNumberList.values.add(str);
                    }
                }
            } else if (isPlay23Selection()) {
                    // Only the 4th and 5th draw digits count. A digit above 4 is 大, otherwise 小.
                    // Even is 双, odd is 单. For example, 7 gives 大/单 and 4 gives 小/双.
                    int digintNumber = Integer.parseInt((String) betItems.get(3));
                    int digintNumber2 = Integer.parseInt((String) betItems.get(4));
                    String str1 = (digintNumber > 4) ? "大" : "小";
                    String str2 = ((digintNumber) % 2 == 0) ? "双" : "单";
                    String str11 = (digintNumber2 > 4) ? "大" : "小";
                    String str22 = ((digintNumber2) % 2 == 0) ? "双" : "单";
                    int mark = 0;
                    for (String nums : betNumberArray) {
                        if (nums.trim().equals("|")) {
                            mark = mark + 1;
                        }
                        // Entries before the first "|" are judged against the 4th digit, and the
                        // rest against the 5th.
                        if (mark == 0) {
                            if (nums.equals(str1) || nums.equals(str2)) {
                                betNumberList.values.add(nums + "red");
                            } else {
                                betNumberList.values.add(nums);
                            }
                        } else {
                            if (nums.equals(str11) || nums.equals(str22)) {
                                betNumberList.values.add(nums + "red");
                            } else {
                                betNumberList.values.add(nums);
                            }
                        }

                    }
                } else if (isSixMatchSelection() || isSixMatchPlay20To22()) {
                    // Play ways 01 to 04 take the last one to four of the five draw digits. For
                    // example, 02 uses items 3 and 4. Other play ways use the whole draw.
                    // isCurrectDigit counts "|" separators to pick the group's draw digit.
                    ArrayList betsList = new ArrayList();
                    if (betRecord.playWayId.equals("01")) {
                        betsList.add(betItems.get(4));
                    } else if (betRecord.playWayId.equals("02")) {
                        betsList.add(betItems.get(3));
                        betsList.add(betItems.get(4));
                    } else if (betRecord.playWayId.equals("03")) {
                        betsList.add(betItems.get(2));
                        betsList.add(betItems.get(3));
                        betsList.add(betItems.get(4));
                    } else if (betRecord.playWayId.equals("04")) {
                        betsList.add(betItems.get(1));
                        betsList.add(betItems.get(2));
                        betsList.add(betItems.get(3));
                        betsList.add(betItems.get(4));
                    } else {
                        betsList = betItems;
                    }
                    int isCurrectDigit = 0;
                    for (int i = 0; i < betNumberArray.size(); i++) {
                        if (betNumberArray.get(i).trim().equals("|")) {
                            isCurrectDigit = isCurrectDigit + 1;
                            // Separators are shown as they are and never tagged.
                            betNumberList.values.add(betNumberArray.get(i));
                        } else {
                            if (!StringUtils.isNumeric(betNumberArray.get(i))) {
                                int betNumer = Integer.parseInt(betNumberArray.get(i));
                                if (betNumer == Integer.parseInt((String) betsList.get(isCurrectDigit))) {
                                    betNumberList.values.add(betNumberArray.get(i) + "red");
                                } else {
                                    betNumberList.values.add(betNumberArray.get(i));
                                }
                            } else {
                                betNumberList.values.add(betNumberArray.get(i));
                            }
                        }
                    }
                } else if (isFourteenMatchSelection()) {
                    // Same layout as the branch above, with only play ways 01 to 03 narrowed to
                    // the trailing draw digits.
                    ArrayList betsList = new ArrayList();
                    if (betRecord.playWayId.equals("01")) {
                        betsList.add(betItems.get(4));
                    } else if (betRecord.playWayId.equals("02")) {
                        betsList.add(betItems.get(3));
                        betsList.add(betItems.get(4));
                    } else if (betRecord.playWayId.equals("03")) {
                        betsList.add(betItems.get(2));
                        betsList.add(betItems.get(3));
                        betsList.add(betItems.get(4));
                    } else {
                        betsList = betItems;
                    }
                    int isCurrectDigit = 0;
                    for (int i = 0; i < betNumberArray.size(); i++) {
                        if (betNumberArray.get(i).trim().equals("|")) {
                            isCurrectDigit = isCurrectDigit + 1;
                            betNumberList.values.add(betNumberArray.get(i));
                        } else {
                            if (!StringUtils.isNumeric(betNumberArray.get(i))) {
                                int betNumer = Integer.parseInt(betNumberArray.get(i));
                                if (betNumer == Integer.parseInt((String) betsList.get(isCurrectDigit))) {
                                    betNumberList.values.add(betNumberArray.get(i) + "red");
                                } else {
                                    betNumberList.values.add(betNumberArray.get(i));
                                }
                            } else {
                                betNumberList.values.add(betNumberArray.get(i));
                            }
                        }
                    }
                } else if (isSixMatchPlay06()) {
                    ArrayList betsList = new ArrayList();
                    // Parsing and re-concatenating strips leading zeros, so "07" becomes "7". Bet
                    // entries are compared as strings and match only when they have no leading
                    // zero either.
                    betsList.add(Integer.parseInt(betItems.get(3)) + "");
                    betsList.add(Integer.parseInt(betItems.get(4)) + "");
                    for (int i = 0; i < betNumberArray.size(); i++) {
                        if (betsList.contains(betNumberArray.get(i))) {
                            betNumberList.values.add(betNumberArray.get(i) + "red");
                        } else {
                            betNumberList.values.add(betNumberArray.get(i));
                        }
                    }
                } else if (isTypeOneTwo()) {
                    // Only the first draw item is considered.
                    for (String nums : betNumberArray) {
                        if (nums.equals(betItems.get(0))) {
                            betNumberList.values.add(nums + "red");
                        } else {
                            betNumberList.values.add(nums);
                        }
                    }
                } else if (isTypeElevenThirteen()) {
                    // Marking needs exactly eight draw items. Otherwise every entry is shown
                    // plain.
                    if (betItems.size() != 8) {
                        for (String nums : betNumberArray) {
                            betNumberList.values.add(nums);
                        }
                    } else {
                        // These values come from the record's drawNumber string, not from
                        // betItems.
                        String[] strings = betRecord.drawNumber.split(",");
                        String value1 = LotteryUtil.getFirstValue(strings);
                        String value2 = LotteryUtil.getSecondValue(strings);
                        boolean isSpecial = LotteryUtil.isSpecialPattern(strings);
                        // Play way 11 marks entries equal to the second value, 12 those equal to
                        // the first value. Play way 13 marks either all entries or none, depending
                        // on isSpecialPattern.
                        if (betRecord.playWayId.equals("11")) {
                            for (int i = 0; i < betNumberArray.size(); i++) {
                                if (value2.equals(betNumberArray.get(i))) {
                                    betNumberList.values.add("<font color='red'>" + betNumberArray.get(i) + "</font>");
                                } else {
                                    betNumberList.values.add(betNumberArray.get(i));
                                }
                            }
                        }
                        if (betRecord.playWayId.equals("12")) {
                            for (int i = 0; i < betNumberArray.size(); i++) {
                                if (value1.equals(betNumberArray.get(i))) {
                                    betNumberList.values.add("<font color='red'>" + betNumberArray.get(i) + "</font>");
                                } else {
                                    betNumberList.values.add(betNumberArray.get(i));
                                }
                            }
                        }
                        if (betRecord.playWayId.equals("13")) {
                            for (int i = 0; i < betNumberArray.size(); i++) {
                                if (isSpecial) {
                                    betNumberList.values.add("<font color='red'>" + betNumberArray.get(i) + "</font>");
                                } else {
                                    betNumberList.values.add(betNumberArray.get(i));
                                }
                            }
                        }

                    }
                } else if (isTypeFiveSix()) {
                    // Play way 05 marks any entry found among the first three draw items, in any
                    // order. Other play ways match by "|" group position against betItems.
                    ArrayList betsList = new ArrayList();
                    betsList.add(betItems.get(0));
                    betsList.add(betItems.get(1));
                    betsList.add(betItems.get(2));
                    if (betRecord.playWayId.equals("05")) {
                        for (String nums : betNumberArray) {
                            if (betsList.contains(nums)) {
                                betNumberList.values.add(nums + "red");
                            } else {
                                betNumberList.values.add(nums);
                            }
                        }
                    } else {
                        int isCurrectDigit = 0;
                        for (int i = 0; i < betNumberArray.size(); i++) {
                            if (betNumberArray.get(i).trim().equals("|")) {
                                isCurrectDigit = isCurrectDigit + 1;
                            }
                            // This comparison does not trim the entry, unlike the positional
                            // branch above.
                            if (betItems.size() > isCurrectDigit && betNumberArray.get(i).equals(betItems.get(isCurrectDigit))) {
                                betNumberList.values.add(betNumberArray.get(i) + "red");
                            } else {
                                betNumberList.values.add(betNumberArray.get(i));
                            }
                        }
                    }
                } else if (betRecord.lotteryId.equals("122") && betItems.size() == 3) {
                    // Each draw item is a "first:second" pair, and every item must contain ":" for
                    // index 1 to exist. This branch tags with "_red", and "00" is marked whenever
                    // the pattern condition holds.
                    String[] type5betlist = {betItems.get(0), betItems.get(1), betItems.get(2)};
                    String[] tmpItem1 = betItems.get(0).split(":");
                    String[] tmpItem2 = betItems.get(1).split(":");
                    String[] tmpItem3 = betItems.get(2).split(":");
                    if (betRecord.playWayId.equals("01")) {
                        for (String numb : betNumberArray) {
                            // Play way 01 applies only to 同花 or 同花顺 draws and compares entries
                            // with the second part of the first draw item.
                            if (LotteryUtil.getPatternType(type5betlist).equals("同花") || LotteryUtil.getPatternType(type5betlist).equals("同花顺")) {
                                if (Integer.parseInt(numb.trim()) == Integer.parseInt(tmpItem1[1].trim()) || numb.equals("00")) {
                                    betNumberList.values.add(numb + "_red");
                                } else {
                                    betNumberList.values.add(numb);
                                }
                            } else {
                                betNumberList.values.add(numb);
                            }
                        }
                    } else if (betRecord.playWayId.equals("02")) {
                        for (String numb : betNumberArray) {
                            // Play way 02 applies only to 同花顺 draws.
                            if (LotteryUtil.getPatternType(type5betlist).equals("同花顺")) {
                                if (Integer.parseInt(numb.trim()) == (Integer.parseInt(tmpItem1[1].trim())) || numb.equals("00")) {
                                    betNumberList.values.add(numb + "_red");
                                } else {
                                    betNumberList.values.add(numb);
                                }
                            } else {
                                betNumberList.values.add(numb);
                            }
                        }
                    } else if (betRecord.playWayId.equals("03")) {
                        for (String numb : betNumberArray) {
                            // Play way 03 applies only to 顺子 or 同花顺 draws and compares entries
                            // with minOfThree of the first parts.
                            if (LotteryUtil.getPatternType(type5betlist).equals("顺子") || LotteryUtil.getPatternType(type5betlist).equals("同花顺")) {
                                int minNum = minOfThree(tmpItem1[0], tmpItem2[0], tmpItem3[0]);
                                if (Integer.parseInt(numb.trim()) == minNum || numb.equals("00")) {
                                    betNumberList.values.add(numb + "_red");
                                } else {
                                    betNumberList.values.add(numb);
                                }
                            } else {
                                betNumberList.values.add(numb);
                            }
                        }
                    } else if (betRecord.playWayId.equals("04")) {
                        for (String numb : betNumberArray) {
                            // Play way 04 applies only to 豹子 draws. Any draw item's first part
                            // would do, so the first is used.
                            if (LotteryUtil.getPatternType(type5betlist).equals("豹子")) {
                                if (Integer.parseInt(numb.trim()) == Integer.parseInt(tmpItem1[0].trim()) || numb.equals("00")) {
                                    betNumberList.values.add(numb + "_red");
                                } else {
                                    betNumberList.values.add(numb);
                                }
                            } else {
                                betNumberList.values.add(numb);
                            }
                        }
                    } else if (betRecord.playWayId.equals("05")) {
                        // The first part that appears twice among the three items. For example,
                        // 3:a, 3:b, 9:c gives "3". The "0" default applies only when no two match,
                        // and then the 对子 check below never passes.
                        String betNumstr = "0";
                        if (tmpItem1[0].trim().equals(tmpItem2[0].trim()) || tmpItem1[0].trim().equals(tmpItem3[0].trim())) {
                            betNumstr = tmpItem1[0].trim();
                        } else if (tmpItem2[0].trim().equals(tmpItem3[0].trim())) {
                            betNumstr = tmpItem2[0].trim();
                        }
                        for (String numb : betNumberArray) {
                            if (LotteryUtil.getPatternType(type5betlist).equals("对子")) {

                                if (Integer.parseInt(numb.trim()) == Integer.parseInt(betNumstr) || numb.equals("00")) {
                                    betNumberList.values.add(numb + "_red");
                                } else {
                                    betNumberList.values.add(numb);
                                }
                            } else {
                                betNumberList.values.add(numb);
                            }
                        }
                    } else {
                        // Remaining play ways mark an entry that equals the first part of any of
                        // the three draw items.
                        for (String numb : betNumberArray) {
                            if (tmpItem1[0].trim().equals(numb.trim()) || tmpItem2[0].trim().equals(numb.trim()) || tmpItem3[0].trim().equals(numb.trim())) {
                                betNumberList.values.add(numb + "_red");
                            } else {
                                betNumberList.values.add(numb);
                            }
                        }
                    }
                } else if (betRecord.lotteryId.equals("012") || betRecord.lotteryId.equals("013") || betRecord.lotteryId.equals("019")) {
                    // Three draw items are needed to mark anything. Otherwise the branch below
                    // shows the same layout unmarked.
                    if (betItems.size() == 3) {
                        ArrayList betsList = new ArrayList();
                        for (String str : betItems) {
                            // betsList holds Integer values, so contains() must be given an
                            // Integer, not the entry string.
                            betsList.add(Integer.valueOf(Integer.parseInt(str.trim())));
                        }
                        if (betRecord.playWayId.equals("05") || betRecord.playWayId.equals("08")) {
                            for (String nums : betNumberArray) {
                                if (StringUtils.isNumeric(nums)) {
                                    if (betsList.contains(Integer.parseInt(nums))) {
                                        betNumberList.values.add(nums + "red");
                                    } else {
                                        betNumberList.values.add(nums);
                                    }
                                } else {
                                    betNumberList.values.add(nums);
                                }
                            }
                        } else if (betRecord.playWayId.equals("02")) {
                            // The entries are joined and compared with the three draw digits in
                            // draw order. For example, draw 1,3,5 needs "135". The joined text
                            // must have at least three characters, and only its first three are
                            // shown.
                            String betsStr = "";
                            for (String str : betNumberArray) {
                                betsStr = betsStr + str;
                            }
                            String correctStr = "" + betsList.get(0) + betsList.get(1) + betsList.get(2);
                            if (betsStr.trim().equals(correctStr)) {
                                betNumberList.values.add(betsStr.substring(0, 1) + "red");
                                betNumberList.values.add(betsStr.substring(1, 2) + "red");
                                betNumberList.values.add(betsStr.substring(2, 3) + "red");
                            } else {
                                betNumberList.values.add(betsStr.substring(0, 1));
                                betNumberList.values.add(betsStr.substring(1, 2));
                                betNumberList.values.add(betsStr.substring(2, 3));
                            }
                        } else if (betRecord.playWayId.equals("04")) {
                            // The fixed 三同号通选 label is shown all red when the three draw digits
                            // are equal.
                            String betsStr = "" + betsList.get(0) + betsList.get(1) + betsList.get(2);
                            boolean isSanTong111 = "111".equals(betsStr);
                            boolean isSanTong222 = "222".equals(betsStr);
                            boolean isSanTong333 = "333".equals(betsStr);
                            boolean isSanTong444 = "444".equals(betsStr);
                            boolean isSanTong555 = "555".equals(betsStr);
                            boolean isSanTong666 = "666".equals(betsStr);
                            if (isSanTong111 || isSanTong222 || isSanTong333 || isSanTong444 || isSanTong555 || isSanTong666) {
                                betNumberList.values.add("三red");
                                betNumberList.values.add("同red");
                                betNumberList.values.add("号red");
                                betNumberList.values.add("通red");
                                betNumberList.values.add("选red");
                            } else {
                                betNumberList.values.add("三");
                                betNumberList.values.add("同");
                                betNumberList.values.add("号");
                                betNumberList.values.add("通");
                                betNumberList.values.add("选");
                            }
                        } else if (betRecord.playWayId.equals("03")) {
                            Integer[] intstr = new Integer[betsList.size()];
                            for (int i = 0; i < betsList.size(); i++) {
                                intstr[i] = (Integer) betsList.get(i);
                            }
                            // Sorting makes draw order irrelevant, so 3,1,2 becomes "123" and
                            // counts as 三连.
                            Arrays.sort(intstr);
                            String betsStr = "" + intstr[0] + intstr[1] + intstr[2];
                            boolean isSanLian123 = "123".equals(betsStr);
                            boolean isSanLian234 = "234".equals(betsStr);
                            boolean isSanLian345 = "345".equals(betsStr);
                            boolean isSanLian456 = "456".equals(betsStr);
                            if (isSanLian123 || isSanLian234 || isSanLian345 || isSanLian456) {
                                betNumberList.values.add("三red");
                                betNumberList.values.add("连red");
                                betNumberList.values.add("号red");
                                betNumberList.values.add("通red");
                                betNumberList.values.add("选red");
                            } else {
                                betNumberList.values.add("三");
                                betNumberList.values.add("连");
                                betNumberList.values.add("号");
                                betNumberList.values.add("通");
                                betNumberList.values.add("选");
                            }
                        } else if (betRecord.playWayId.equals("06") || betRecord.playWayId.equals("07")) {
                            for (String nums : betNumberArray) {
                                // A two-character entry such as "11" is a pair. Its first digit is
                                // counted in the draw. Play way 06 needs exactly two hits and 07
                                // at least two.
                                if (nums.length() == 2) {
                                    int number = Integer.parseInt(nums.substring(0, 1));
                                    int isRight = 0;
                                    for (Integer i : (ArrayList<Integer>) betsList) {
                                        if (number == i) {
                                            isRight = isRight + 1;
                                        }
                                    }
                                    boolean tmp1 = betRecord.playWayId.equals("06") && isRight == 2;
                                    boolean tmp2 = betRecord.playWayId.equals("07") && isRight >= 2;
                                    if (tmp1 || tmp2) {
                                        // A pair is shown as two single-digit entries followed by
                                        // an empty spacer.
                                        betNumberList.values.add(number + "red");
                                        betNumberList.values.add(number + "red");
                                        if (betNumberList.values.size() != 8) {
                                            betNumberList.values.add("");
                                        }
                                    } else {
                                        betNumberList.values.add("" + number);
                                        betNumberList.values.add("" + number);
                                        if (betNumberList.values.size() != 8) {
                                            betNumberList.values.add("");
                                        }
                                    }
                                } else {
                                    // Any spacer left before a separator is dropped, so "|"
                                    // follows the last digit directly.
                                    if (nums.equals("|")) {
                                        if ("".equals(betNumberList.values.get(betNumberList.values.size() - 1))) {
                                            betNumberList.values.remove(betNumberList.values.size() - 1);
                                        }
                                        betNumberList.values.add(nums);
                                    } else {
                                        int number = Integer.parseInt(nums);
                                        int isRight = 0;
                                        for (Integer i : (ArrayList<Integer>) betsList) {
                                            if (number == i) {
                                                isRight = isRight + 1;
                                            }
                                        }
                                        // Single digits are marked only when they appear exactly
                                        // once in the draw.
                                        if (isRight == 1) {
                                            betNumberList.values.add(nums + "red");
                                        } else {
                                            betNumberList.values.add(nums);
                                        }
                                    }
                                }
                            }

                            // Drops the spacer after the last pair. The list must be non-empty
                            // here, or get(-1) throws.
                            if ("".equals(betNumberList.values.get(betNumberList.values.size() - 1))) {
                                betNumberList.values.remove(betNumberList.values.size() - 1);
                            }
                        }
                    } else {
                        // Without a usable draw, each play way keeps the same entries as above but
                        // with no tags.
                        if (betRecord.playWayId.equals("05") || betRecord.playWayId.equals("08")) {
                            for (String nums : betNumberArray) {
                                betNumberList.values.add(nums);
                            }
                        } else if (betRecord.playWayId.equals("02") || betRecord.playWayId.equals("01")) {
                            for (int i = 0; i < betNumberArray.size(); i++) {
                                betNumberList.values.add(betNumberArray.get(i));
                            }
                        } else if (betRecord.playWayId.equals("04")) {
                            betNumberList.values.add("三");
                            betNumberList.values.add("同");
                            betNumberList.values.add("号");
                            betNumberList.values.add("通");
                            betNumberList.values.add("选");
                        } else if (betRecord.playWayId.equals("03")) {
                            betNumberList.values.add("三");
                            betNumberList.values.add("连");
                            betNumberList.values.add("号");
                            betNumberList.values.add("通");
                            betNumberList.values.add("选");
                        } else if (betRecord.playWayId.equals("06") || betRecord.playWayId.equals("07")) {
                            for (String nums : betNumberArray) {
                                if (nums.length() == 2) {
                                    int number = Integer.parseInt(nums.substring(0, 1));
                                    betNumberList.values.add(number + "");
                                    betNumberList.values.add(number + "");
                                    if (betNumberList.values.size() != 8) {
                                        betNumberList.values.add("");
                                    }
                                } else {
                                    if ("|".equals(nums)) {
                                        if ("".equals(betNumberList.values.get(betNumberList.values.size() - 1))) {
                                            betNumberList.values.remove(betNumberList.values.size() - 1);
                                        }
                                    }
                                    betNumberList.values.add(nums);
                                }
                            }
                            if ("".equals(betNumberList.values.get(betNumberList.values.size() - 1))) {
                                betNumberList.values.remove(betNumberList.values.size() - 1);
                            }
                        }
                    }
                } else {
                    // Fallback: entries found in betItems are wrapped in a red font tag, only for
                    // lottery ids in playCodeList.
                    for (int i = 0; i < betNumberArray.size(); i++) {
                        if (betItems.contains(betNumberArray.get(i)) && playCodeList.contains(betRecord.lotteryId)) {
                            betNumberList.values.add("<font color='red'>" + betNumberArray.get(i) + "</font>");
                        } else {
                            betNumberList.values.add(betNumberArray.get(i));
                        }
                    }
                }
            }
        }
}
