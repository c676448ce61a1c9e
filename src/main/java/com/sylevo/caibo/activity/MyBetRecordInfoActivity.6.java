package com.sylevo.caibo.activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylevo.caibo.model.CodeItem;
import com.sylevo.caibo.model.CommonSettings;
import com.sylevo.app.ticket.BetItem;
import com.sylevo.app.ticket.BetRecordInfo;
import com.sylevo.app.ticket.ProjectSummary;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.util.text.TextFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyBetRecordInfoActivity extends NeedIdentityActivity implements View.OnClickListener
{
    BetRecordInfo betRecord;

    LinearLayout rowTwoItems;

    ArrayList<String> itemNames;
    ArrayList<String> betItems;
    ArrayList<String> blueBalls;

    /**
     * These label texts are compared against CodeItem text, so they must match what the detail
     * items carry.
     */
    String copyBuyLabel = "抄单购买";
    String inviteLabel = "邀请他人购买";
    String extraText = "";

    /**
     * Lottery ids 200 and 203, the same ids that use the 200/203 field layout in buildBetItems.
     */
    final boolean isSimpleType()
    {
        return betRecord.lotteryId.equals("200")
                || betRecord.lotteryId.equals("203");
    }

    private boolean isNumberSplitType()
    {
        return (betRecord.lotteryId.equals("201")
                && (betRecord.playWayId.equals("06") || betRecord.playWayId
                        .equals("07")));
    }

    /**
     * True only after splitBetNumbers has filled betItems with exactly 8 entries, so call order
     * matters.
     */
    private boolean isTypeFiveSix()
    {
        return (betRecord.lotteryId.equals("011") && (betRecord.playWayId
                .equals("05") || betRecord.playWayId.equals("06")) && betItems
                .size() == 8);
    }

    /**
     * Same size requirement as isTypeFiveSix, but for play ways 01 and 02.
     */
    private boolean isTypeOneTwo()
    {
        return (betRecord.lotteryId.equals("011") && (betRecord.playWayId
                .equals("01") || betRecord.playWayId.equals("02")) && betItems
                .size() == 8);
    }

    /**
     * Unlike the two checks above, this one does not look at betItems.
     */
    private boolean isTypeElevenThirteen()
    {
        return betRecord.lotteryId.equals("011")
                && (betRecord.playWayId.equals("11")
                        || betRecord.playWayId.equals("12") || betRecord.playWayId
                            .equals("13"));
    }

    // 拆分数据表示号
    private void splitBetNumbers(String lotteryId, List<String> betNumbers)
    {
        // Both lists are cleared first, so each call replaces the previous split instead of
        // appending to it.
        betItems.clear();
        blueBalls.clear();
        StringBuilder betNumbersString = new StringBuilder();
        StringBuilder redDanString = new StringBuilder();
        // Only used here as a pair holder: the name carries the betItems numbers and the value
        // carries the blueBalls numbers, or null.
        CommonSettings settings = new CommonSettings();
        if (lotteryId.equals("001") || lotteryId.equals("010")
                || lotteryId.equals("016") || lotteryId.equals("001")
                || lotteryId.equals("113") || lotteryId.equals("003"))
        {
            // 最后一项为前区号码个数
            int betRedNumsCount = betNumbers.size();
            // The last entry is the number of leading items that go to betItems, and the rest go
            // to blueBalls. For example, [01,05,09,12,3] gives betItems [01,05,09] and blueBalls
            // [12]. An empty list or a non-numeric last entry throws here.
            int redDanCount = Integer.parseInt(betNumbers
                    .get(betRedNumsCount - 1));

            // The trailing count is removed from the caller's own list, so calling this again on
            // the same list would read a bet number as the count.
            betNumbers.remove(betRedNumsCount - 1);
            for (int i = 0; i < redDanCount; i++)
            {
                betNumbersString.append(betNumbers.get(i));
                if (i != redDanCount - 1)
                {
                    betNumbersString.append(",");
                }
            }
            for (int j = redDanCount; j < betNumbers.size(); j++)
            {
                redDanString.append(betNumbers.get(j));
                if (j != betNumbers.size() - 1)
                {
                    redDanString.append(",");
                }
            }
            settings.setValue(redDanString.toString());
        }
        else
        {
            for (int i = 0; i < betNumbers.size(); i++)
            {
                betNumbersString.append(betNumbers.get(i));
                if (i != betNumbers.size() - 1)
                {
                    betNumbersString.append(",");
                }
            }
            // A null value tells the step below to leave blueBalls empty for lotteries without a
            // second number group.
            settings.setValue(null);
        }
        settings.setName(betNumbersString.toString());
        // split(",") on an empty string yields one empty element, so betItems is never empty after
        // this. Likewise, when the count covers every remaining number, blueBalls gets a single
        // empty entry rather than none.
        betItems.addAll(Arrays.asList(settings.getName().split(",")));
        if (settings.getValue() != null)
        {
            blueBalls.addAll(Arrays.asList(settings.getValue().split(",")));
        }
    }

    // 奖金优化方案
    private void showBonusOptions(ArrayList<BetDetailItem> bonusOptionsList)
    {
        // Old rows are removed first so that repeated calls do not stack duplicate options.
        rowTwoItems.removeAllViews();
        for (int i = 0; i < bonusOptionsList.size(); i++)
        {
            View item = inflater.inflate(
                    R.layout.mybetrecordinfo_bonusopt_optitem_layout, null);
            BetDetailItem betDetailItem = bonusOptionsList.get(i);

            TextView itemIndex = (TextView) item
                    .findViewById(R.id.mybetrecordinfo_bonusopt_optitem_tv_no);
            TextView itemCaption = (TextView) item
                    .findViewById(R.id.mybetrecordinfo_bonusopt_optitem_tv_betcount);
            TextView itemSubCaption = (TextView) item
                    .findViewById(R.id.mybetrecordinfo_bonusopt_optitem_tv_betmoney);
            TextView itemDescription = (TextView) item
                    .findViewById(R.id.mybetrecordinfo_bonusopt_optitem_tv_wininfo);
            LinearLayout itemTeamInfo = (LinearLayout) item
                    .findViewById(R.id.mybetrecordinfo_bonusopt_optitem_ll_teaminfo);
            itemIndex.setText(betDetailItem.sequence + ".");
            itemCaption.setText(betDetailItem.count + "注");
            itemSubCaption.setText("投注" + betDetailItem.money + "元");
            String[] optCodes;
            // Codes are split on lowercase "x" whenever one is present, otherwise on "X". A string
            // using both splits only on "x".
            if (betDetailItem.codes.contains("x"))
            {
                optCodes = betDetailItem.codes.split("x");
            }
            else
            {
                optCodes = betDetailItem.codes.split("X");
            }

            for (int j = 0; j < optCodes.length; j++)
            {
                View itemtem = inflater
                        .inflate(R.layout.bonusopt_optitem_teaminfo_layout,
                                 null);
                TextView tv = (TextView) itemtem
                        .findViewById(R.id.bonusopt_optitem_teaminfo_tv_no);
                TextView tv1 = (TextView) itemtem
                        .findViewById(R.id.bonusopt_optitem_teaminfo_tv_host);
                TextView tv2 = (TextView) itemtem
                        .findViewById(R.id.bonusopt_optitem_teaminfo_tv_guest);
                TextView tv3 = (TextView) itemtem
                        .findViewById(R.id.bonusopt_optitem_teaminfo_tv_betresult);
                TextView tv4 = (TextView) itemtem
                        .findViewById(R.id.bonusopt_optitem_teaminfo_tv_vs);
                ProjectSummary summary = new ProjectSummary(optCodes[j]);
                tv.setText(summary.title + ".");
                tv1.setText(Html.fromHtml(summary.content));
                tv2.setText(summary.main);
                tv3.setText(summary.extra);

                // State "1" greys the match rows, and any other state makes them black. tv3 keeps
                // its layout colour in both cases, and tv4 is recoloured only when greyed.
                if (betDetailItem.state.equals("1"))
                {
                    tv.setTextColor(getResources().getColor(R.color.text_time));
                    tv1.setTextColor(getResources().getColor(R.color.text_time));
                    tv2.setTextColor(getResources().getColor(R.color.text_time));
                    tv4.setTextColor(getResources().getColor(R.color.text_time));
                }
                else
                {
                    tv.setTextColor(getResources().getColor(R.color.black));
                    tv1.setTextColor(getResources().getColor(R.color.black));
                    tv2.setTextColor(getResources().getColor(R.color.black));

                }

                itemTeamInfo.addView(itemtem);
            }

            // "0" means waiting for the draw and "1" means not won. Every other state is treated
            // as won and shows the bonus.
            if (betDetailItem.state.equals("0"))
            {
                itemDescription.setText("等待开奖");
            }
            else if (betDetailItem.state.equals("1"))
            {
                itemDescription.setText("未中奖");
                itemDescription.setTextColor(getResources().getColor(
                                                                     R.color.text_time));
                itemIndex
                        .setTextColor(getResources().getColor(R.color.text_time));
                itemCaption
                        .setTextColor(getResources().getColor(R.color.text_time));
                itemSubCaption
                        .setTextColor(getResources().getColor(R.color.text_time));
            }
            else
            {
                // The bonus amount alone is wrapped in red at scaled size 14, and the whole string
                // is then rendered as HTML.
                String redBonusString = "奖金 "
                        + TextFormatter.colorText("#FF0000",
                                                  scaleSize(14),
                                                  betDetailItem.bonus)
                        + " 元";
                itemDescription.setText(textFormatter
                        .formatHtml(redBonusString));

                itemIndex.setTextColor(getResources()
                        .getColor(R.color.red));
            }

            rowTwoItems.addView(item);
        }

        // 方案过多时提示到网页版查看
        if (bonusOptionsList.size() >= 108)
        {
            rowTwoItems.addView(createTimeLabel("更多方案请到网页版查看"));
        }
    }

    /**
     * Written only at the end of buildBetItems, and kept from one call to the next.
     */
    boolean allItemsValid = false;

    private void buildBetItems(ArrayList<BetItem> availableItems,
            ArrayList<String> resultList, String lotteryId)
    {
        // A null list is replaced by a local one. The parsed items then stay inside this method,
        // and only allItemsValid and the title reflect them.
        if (null == availableItems)
        {
            availableItems = new ArrayList<BetItem>();
        }

        // Each record adds one BetItem even when the lottery id matches no branch, in which case
        // the item stays blank.
        for (int i = 0; i < resultList.size(); i++)
        {
            BetItem betItem = new BetItem();

            // split drops trailing empty fields, so records ending in empty fields are shorter.
            // The length guards then leave those fields unset.
            String[] GoQuery = resultList.get(i).split(";");

            if (GoQuery == null)
            {
                continue;
            }

            if (lotteryId.equals("300") || lotteryId.equals("301")
                    || lotteryId.equals("302") || lotteryId.equals("303"))
            {
                if (GoQuery.length > 0)
                {
                    betItem.matchNo = GoQuery[0];
                }
                if (GoQuery.length > 2)
                {
                    betItem.playName = GoQuery[2];
                }
                if (GoQuery.length > 3)
                {
                    // An empty or literal "null" odds value is shown as "-". Each branch repeats
                    // this rule at its own field index.
                    if (GoQuery[3] == null || GoQuery[3].equals("")
                            || GoQuery[3].equals("null"))
                    {
                        betItem.odds = "-";
                    }
                    else
                    {
                        betItem.odds = GoQuery[3];
                    }
                }
                if (GoQuery.length > 4)
                {
                    betItem.result = GoQuery[4];
                }
                if (GoQuery.length > 5)
                {
                    betItem.startTime = GoQuery[5];
                }
                if (GoQuery.length > 6)
                {
                    betItem.isBanker = (GoQuery[6].equals("1"));
                }
                if (GoQuery.length > 7)
                {
                    betItem.league = GoQuery[7];
                }
                if (GoQuery.length > 8)
                {
                    betItem.betOption = GoQuery[8];
                }
                if (GoQuery.length > 9)
                {
                    betItem.optionDetail = GoQuery[9];

                }
                if (GoQuery.length > 12)
                {
                    betItem.remark = GoQuery[12];
                }

                // Records for 300 to 303 carry no team names, so the team fields are cleared to
                // empty.
                betItem.hostTeam = "";
                betItem.handicap = "";
                betItem.guestTeam = "";

                // For 303, field 1 overrides the betOption already read from field 8.
                if (lotteryId.equals("303") && GoQuery.length > 1)
                {
                    betItem.betOption = GoQuery[1];
                }
                // For 302, a field 1 containing "全场" blanks both betOption and optionDetail.
                if (lotteryId.equals("302") && GoQuery.length > 1
                        && GoQuery[1].contains("全场"))
                {
                    betItem.betOption = "";
                    betItem.optionDetail = "";
                }
            }
            else if ((lotteryId.equals("201") && !betRecord.playWayId
                    .equals("06")
                    && !betRecord.playWayId.equals("07"))
                    || (lotteryId.equals("202") && betRecord.outOrderId
                            .contains("2x1")))
            {
                // This layout serves lottery 201 except play ways 06/07, and lottery 202 when
                // outOrderId contains "2x1". Lottery 202 without "2x1" uses a later layout.
                if (GoQuery.length > 0)
                {
                    betItem.matchNo = GoQuery[0];
                }

                if (GoQuery.length > 1)
                {
                    betItem.betOption = GoQuery[1];
                }
                if (GoQuery.length > 2)
                {
                    betItem.matchId = GoQuery[2];
                    // A matchId of "0" is displayed as "-".
                    if (betItem.matchId.equals("0"))
                    {
                        betItem.matchId = "-";
                    }
                }
                if (GoQuery.length > 3)
                {
                    betItem.isBanker = (GoQuery[3].equals("1"));
                }
                if (GoQuery.length > 4)
                {
                    if (null == GoQuery[4] || GoQuery[4].equals("")
                            || GoQuery[4].equals("null"))
                    {
                        betItem.odds = "-";
                    }
                    else
                    {
                        betItem.odds = GoQuery[4];
                    }
                }
                if (GoQuery.length > 6)
                {
                    betItem.playType = GoQuery[6];
                }

                if (GoQuery.length > 12)
                {
                    betItem.league = GoQuery[12];
                }
                if (GoQuery.length > 5)
                {
                    betItem.result = GoQuery[5];
                }
                if (GoQuery.length > 7)
                {
                    betItem.halfScore = GoQuery[7];
                }

                if (GoQuery.length > 8)
                {
                    betItem.playName = GoQuery[8];
                    if (betItem.playType != null && !betItem.playType.equals("")
                            && betItem.playName != null && !betItem.playName.equals(""))
                    {
                        betRecord.playWayId.equals("05");
                    }
                }

                if (GoQuery.length > 10)
                {
                    betItem.startTime = GoQuery[10];
                }

                // Only play ways 01 and 10 take teams from field 11 as "host handicap guest", for
                // example "A -1 B". With fewer than three parts the team fields stay unset, but
                // hostTeam still goes through swapBracketParts.
                if (betRecord.playWayId.equals("01")
                        || betRecord.playWayId.equals("10"))
                {

                    if (GoQuery.length > 11)
                    {
                        String[] temp = GoQuery[11].split(" ");
                        if (temp.length > 2)
                        {
                            betItem.hostTeam = temp[0];
                            betItem.handicap = temp[1];
                            betItem.guestTeam = temp[2];
                        }
                        betItem.hostTeam = swapBracketParts(betItem.hostTeam);
                    }
                }
                else
                {
                    betItem.hostTeam = "";
                    betItem.handicap = "";
                    betItem.guestTeam = "";
                }
                if (GoQuery.length > 13)
                {
                    betItem.optionDetail = GoQuery[13];
                }

                if (GoQuery.length > 15)
                {
                    betItem.remark = GoQuery[15];
                }
            }
            else if (lotteryId.equals("400"))
            {

                // The 400 layout starts at field 1, and field 0 is not read.
                if (GoQuery.length > 1)
                {
                    betItem.matchNo = GoQuery[1];
                }
                if (GoQuery.length > 2)
                {
                    betItem.matchId = GoQuery[2];

                }
                if (GoQuery.length > 3)
                {
                    betItem.isBanker = (GoQuery[3].equals("1"));
                }

                if (GoQuery.length > 4)
                {
                    if (null == GoQuery[4] || GoQuery[4].equals("")
                            || GoQuery[4].equals("null"))
                    {
                        betItem.odds = "-";
                    }
                    else
                    {
                        betItem.odds = GoQuery[4];
                    }

                }
                if (GoQuery.length > 5)
                {
                    betItem.result = GoQuery[5];
                }
                if (GoQuery.length > 6)
                {
                    betItem.playWayName = GoQuery[6];
                }

                if (GoQuery.length > 7)
                {
                    betItem.playName = GoQuery[7];
                }

                if (GoQuery.length > 8)
                {
                    betItem.league = GoQuery[8];
                }

                if (GoQuery.length > 9)
                {
                    betItem.betOption = GoQuery[9];
                }

                if (GoQuery.length > 10)
                {
                    betItem.optionDetail = GoQuery[10];
                }
                if (GoQuery.length > 11)
                {
                    betItem.startTime = GoQuery[11];
                }

                if (betRecord.playWayId.equals("01"))
                {
                    if (GoQuery.length > 12)
                    {
                        String[] temp = GoQuery[12].split(" ");
                        if (temp.length > 2)
                        {
                            betItem.hostTeam = temp[0];
                            betItem.hostTeam = swapBracketParts(betItem.hostTeam);
                            betItem.handicap = temp[1];
                            betItem.guestTeam = temp[2];
                        }
                    }
                }
                else
                {
                    betItem.hostTeam = "";
                    betItem.handicap = "";
                    betItem.guestTeam = "";
                }

                if (GoQuery.length > 13)
                {
                    if (GoQuery[13].contains("|"))
                    {
                        // Only the part between the first and second "|" is kept, so "a|b|c" gives
                        // "b".
                        betItem.mixedPlay = GoQuery[13].split("\\|")[1];
                    }
                }
                if (GoQuery.length > 14)
                {
                    betItem.remark = GoQuery[14];
                }
            }
            else if (lotteryId.equals("200") || lotteryId.equals("203"))
            {
                if (GoQuery.length > 0)
                {
                    betItem.matchNo = GoQuery[0];
                }

                if (GoQuery.length > 2)
                {
                    if (GoQuery[2] == null || GoQuery[2].equals("")
                            || GoQuery[2].equals("null"))
                    {
                        betItem.odds = "-";
                    }
                    else
                    {
                        betItem.odds = GoQuery[2];
                    }
                }
                if (GoQuery.length > 3)
                {
                    betItem.result = GoQuery[3];
                }
                if (GoQuery.length > 4)
                {
                    betItem.playName = GoQuery[4];
                }
                if (GoQuery.length > 5)
                {
                    betItem.isBanker = (GoQuery[5].equals("1"));
                }
                if (GoQuery.length > 6)
                {
                    betItem.playType = GoQuery[6];
                }

                if (GoQuery.length > 7)
                {
                    betItem.halfScore = GoQuery[7];
                }
                if (GoQuery.length > 8)
                {
                    betItem.matchId = GoQuery[8];
                }
                if (GoQuery.length > 9)
                {
                    betItem.league = GoQuery[9];
                }

                if (GoQuery.length > 10)
                {
                    betItem.optionDetail = GoQuery[10];
                }
                if (GoQuery.length > 11)
                {
                    betItem.betOption = GoQuery[11];
                }
                if (GoQuery.length > 12)
                {
                    betItem.startTime = GoQuery[12];
                }

                if (GoQuery.length > 13)
                {
                    // Three parts give host, handicap and guest. Two parts give host and guest
                    // with handicap left unset. Anything else clears all three. swapBracketParts
                    // is not applied in this layout.
                    String[] temp = GoQuery[13].split(" ");
                    if (temp.length > 2)
                    {
                        betItem.hostTeam = temp[0];
                        betItem.handicap = temp[1];
                        betItem.guestTeam = temp[2];
                    }
                    else if (temp.length == 2)
                    {
                        betItem.hostTeam = temp[0];
                        betItem.guestTeam = temp[1];
                    }
                    else
                    {

                        betItem.hostTeam = "";
                        betItem.handicap = "";
                        betItem.guestTeam = "";
                    }
                }

            }
            else if (lotteryId.equals("202")
                    && !betRecord.outOrderId.contains("2x1"))
            {

                if(GoQuery.length>0){
                    betItem.matchNo=GoQuery[0];
                }
                if(GoQuery.length>1){
                    betItem.issue=GoQuery[1];
                }
                if(GoQuery.length>3){
                    if (GoQuery[3] == null || GoQuery[3].equals("")
                            || GoQuery[3].equals("null"))
                    {
                        betItem.odds = "-";
                    }
                    else
                    {
                        betItem.odds = GoQuery[3];
                    }
                }

                if(GoQuery.length>4){
                    betItem.isBanker=(GoQuery[4].equals("1"));
                }
                if(GoQuery.length>5){
                    betItem.halfScore=GoQuery[5];
                }
                if(GoQuery.length>6){
                    betItem.matchId=GoQuery[6];
                }
                if(GoQuery.length>7){
                    betItem.betOption=GoQuery[7];
                }

                if(GoQuery.length>8){
                    betItem.optionDetail=GoQuery[8];
                }
                if(GoQuery.length>9){
                    betItem.startTime=GoQuery[9];
                }
                if(GoQuery.length>10){
                    // 含"*"时为两行对阵信息
                    if(GoQuery[10].contains("*"))
                    {
                        // The part after "*" fills the first line and the part before it fills the
                        // second, with "\n" between them in each field. For example, "A 0 B*C D"
                        // gives host swap(C)+"\nA", handicap "\n0" and guest "D\nB". Only the
                        // first-line host goes through swapBracketParts.
                        String[] temp = GoQuery[10].split("\\*");
                        String[] temp2=temp[1].split(" ");
                        String[] temp3=temp[0].split(" ");
                        if(temp2.length>2){
                            betItem.hostTeam=swapBracketParts(temp2[0])+"\n";
                            betItem.handicap=temp2[1]+"\n";
                            betItem.guestTeam=temp2[2]+"\n";
                        }
                        else if(temp2.length==2){
                            betItem.hostTeam=swapBracketParts(temp2[0])+"\n";
                            betItem.handicap="\n";
                            betItem.guestTeam=temp2[1]+"\n";
                        }
                        else{
                            betItem.hostTeam="\n";
                            betItem.handicap="\n";
                            betItem.guestTeam="\n";
                        }

                        if(temp3.length>2){
                            betItem.hostTeam+=temp3[0];
                            betItem.handicap+=temp3[1];
                            betItem.guestTeam+=temp3[2];
                        }
                        else if(temp3.length==2){
                            betItem.hostTeam+=temp3[0];
                            betItem.handicap+="";
                            betItem.guestTeam+=temp3[1];
                        }
                        else{
                            betItem.hostTeam+="";
                            betItem.handicap+="";
                            betItem.guestTeam+="";
                        }
                    }
                    else{
                        String[] temp=GoQuery[10].split(" ");
                        if(temp.length>2){
                            betItem.hostTeam=temp[0];
                            betItem.handicap=temp[1];
                            betItem.guestTeam=temp[2];
                        }
                        else if(temp.length==2){
                            betItem.hostTeam=temp[0];
                            betItem.guestTeam=temp[1];
                        }
                        else{
                            betItem.hostTeam="";
                            betItem.handicap="";
                            betItem.guestTeam="";
                        }
                        betItem.hostTeam=swapBracketParts(betItem.hostTeam);
                    }
                }

                if (GoQuery.length > 11)
                {
                    betItem.remark = GoQuery[11];
                }
                if(GoQuery.length>12){
                    betItem.comment=GoQuery[12];
                }
                if(GoQuery.length>13){
                    betItem.playName=GoQuery[13];
                }
            }
            availableItems.add(betItem);
        }

        // For lottery 201 with play way 06 or 07, the items built above are discarded. The list is
        // rebuilt from the first record only, so resultList must not be empty here.
        if (isNumberSplitType())
        {
            availableItems.clear();
            String[] temp = resultList.get(0).split(";");

            String issueNo = "";
            if (temp.length > 5)
            {
                issueNo = temp[5];
            }

            if (temp.length > 8)
            {
                // Field 8 is a comma list of entries of the form "match_option", optionally
                // followed by a space and a play-way name. For example, "12_3 abc" gives
                // playWayName abc, matchNo 12 and betOption 3.
                String[] betNumbers = temp[8].split(",");
                for (int i = 0; i < betNumbers.length; i++)
                {
                    BetItem betItem = new BetItem();
                    String[] gener = betNumbers[i].split(" ");

                    String betNumber = betNumbers[i];
                    if (gener.length == 2)
                    {
                        betItem.playWayName = gener[1];
                        betNumber = gener[0];
                    }

                    gener = betNumber.split("_");
                    // An entry without exactly one "_" leaves matchNo and betOption unset, but the
                    // item is still added.
                    if (gener.length == 2)
                    {
                        betItem.matchNo = gener[0];
                        betItem.betOption = gener[1];
                    }
                    if (betRecord.playWayId.equals("07"))
                    {
                        betItem.playName = "冠亚军";
                    }
                    else
                    {
                        betItem.playName = "冠军";
                    }

                    // Every rebuilt item takes the issue number from field 5 as its result. The
                    // validity scan below therefore passes them only when that field is present
                    // and non-empty.
                    betItem.result = issueNo;
                    availableItems.add(betItem);
                }
            }

            if (temp.length > 14)
            {
                // Field 14 of the first record replaces the screen title.
                setCenterTitle(temp[14]);
            }
        }

        // allItemsValid ends true only if every item has a result that is non-empty and not "-".
        // With no items the loop does not run, and the field keeps whatever value it held before.
        for (int i = 0; i < availableItems.size(); i++)
        {
            BetItem betItem = availableItems.get(i);
            if (betItem.result == null || betItem.result.length() <= 0
                    || betItem.result.equals("-"))
            {
                allItemsValid = false;
                break;
            }
            else
            {
                allItemsValid = true;
            }

        }
    }

    private void showJoinConfirmDialog()
    {
        // BetRecordRefreshListener receives the dialog result, with this activity passed to it.
        AlarmDialog2 dialog = new AlarmDialog2(this, new BetRecordRefreshListener(this));
        dialog.setAlarmTitle("提示");
        dialog.setAlarmMessage("确认参与合买吗?");
        dialog.show();
    }

    /**
     * True only for a record whose single content entry starts with "http". A null record gives
     * false.
     */
    private boolean hasSingleUrl()
    {
        if (null != betRecord
                && betRecord.betContents.size() == 1
                && betRecord.betContents.get(0).startsWith("http"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Copy-buy is detected by a detail item whose text equals copyBuyLabel exactly, so changing
     * that label changes detection. A null list gives false.
     */
    private boolean isCopyBuy()
    {
        if (null != detailItems)
        {
            for (CodeItem codeItem : detailItems)
            {
                if (codeItem.text.equals(copyBuyLabel))
                {
                    return true;
                }
            }
            return false;
        }
        else
        {
            return false;
        }
    }

    ArrayList<CodeItem> detailItems = new ArrayList<CodeItem>();
}
