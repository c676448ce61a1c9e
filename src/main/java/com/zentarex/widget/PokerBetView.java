/*
 * Builds a read-only table of buttons that shows the cards of one poker bet, laid out according to
 * a play code passed to the constructor. The constructor stores the inflater, the play code and
 * the card list, then calls buildRows, which inflates the root layout, adds table rows, collects
 * their buttons in order and hands each label to bindButton. bindButton picks the text, suit icon,
 * background and red coloring per play code, and toRankText turns numeric ranks into A, 2 to 10,
 * J, Q and K. Callers read the finished view through getRootView; nothing is rebuilt afterwards.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public final class PokerBetView {

    View rootView;
    LayoutInflater inflater;
    TableLayout tableLayout;
    TextView playwayLabel;
    /**
     * Card codes as given. A code may end in "_red"; only the part before the first underscore is
     * shown, and it is shown in red. A first card of "00" or "00_red" sends play codes 03, 04 and
     * 05 to the plain one-button-per-card layout.
     */
    ArrayList<String> cards;
    /**
     * Buttons of every inflated row, in row order and then child order; the i-th label is bound to
     * buttons.get(i).
     */
    ArrayList<Button> buttons;
    String playway;

    // playway 玩法  01同花包选   02同花顺包选   03顺子包选   04豹子包选  05对子包选
    public PokerBetView(Context context, ArrayList<String> cards, String playway) {
        inflater = LayoutInflater.from(context);
        this.playway = playway;
        this.cards = cards;
        // Everything is built eagerly here, so playway and cards must be assigned first; buildRows
        // reads both.
        buildRows();
    }

    /**
     * Maps a rank number to its face text: 1 gives A, 11 to 13 give J, Q and K, and 2 to 10 give
     * their digits. Any other number, such as 0 or 14, falls through the switch and returns an
     * empty string.
     */
    private static String toRankText(int rank) {
        String s = "";
        switch (rank) {
            case 1:
                s = "A";
                break;
            case 11:
                s = "J";
                break;
            case 12:
                s = "Q";
                break;
            case 13:
                s = "K";
                break;
            case 2:
                s = "2";
                break;
            case 3:
                s = "3";
                break;
            case 4:
                s = "4";
                break;
            case 5:
                s = "5";
                break;
            case 6:
                s = "6";
                break;
            case 7:
                s = "7";
                break;
            case 8:
                s = "8";
                break;
            case 9:
                s = "9";
                break;
            case 10:
                s = "10";
                break;
        }
        return s;
    }

    /**
     * Labels one button from a code with the "_red" suffix already removed; isRed adds the red
     * text color and, for suit buttons, selects the red icon. The branch follows the play code,
     * and any unknown code takes the last branch.
     */
    private void bindButton(String value, Button button, boolean isRed) {
        // Play codes 01 and 02 show suits. A value containing 01, 02, 03 or 04 gets the matching
        // suit icon at the left and the suit name, tested in that order, so a value containing
        // more than one of them takes the first match. Any other value shows the play's inclusive
        // label with no icon.
        if (playway.equals("01") || playway.equals("02")) {
            boolean cactus = value.contains("01");
            if (cactus) {
                if (isRed) {
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_heitao_red, 0, 0, 0);
                    button.setText("  黑桃");
                    button.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
                } else {
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_heitao_black, 0, 0, 0);
                    button.setText("  黑桃");
                }
            } else if (value.contains("02")) {
                if (isRed) {
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_hongtao_red, 0, 0, 0);
                    button.setText("  红桃");
                    button.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
                } else {
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_hongtao_black, 0, 0, 0);
                    button.setText("  红桃");
                }
            } else if (value.contains("03")) {
                if (isRed) {
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_meihua_red, 0, 0, 0);
                    button.setText("  梅花");
                    button.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
                } else {
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_meihua_black, 0, 0, 0);
                    button.setText("  梅花");
                }
            } else if (value.contains("04")) {
                if (isRed) {
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_fangkuai_red, 0, 0, 0);
                    button.setText("  方块");
                    button.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
                } else {
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xbp_pockericon_fangkuai_black, 0, 0, 0);
                    button.setText("  方块");
                }
            } else {
                if (playway.equals("01")) {
                    button.setText("同花包选");
                } else {
                    button.setText("同花顺包选");
                }
                if (isRed) {
                    button.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
                }
            }
            // Buttons in these two plays always lose their background, whichever sub-branch ran.
            button.setBackgroundDrawable(null);
        } else if (playway.equals("03")) {
            if (value.equals("00")) {
                button.setText("顺子包选");
                button.setBackgroundDrawable(null);
            } else {
                button.setText(value);
            }
            if (isRed) {
                button.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
            }

        } else if (playway.equals("04")) {
            if (value.equals("00")) {
                button.setText("豹子包选");
                button.setBackgroundDrawable(null);
            } else {
                button.setText(toRankText(Integer.parseInt(value)));
            }
            if (isRed) {
                button.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
            }
        } else if (playway.equals("05")) {
            if (value.equals("00")) {
                button.setText("对子包选");
                button.setBackgroundDrawable(null);
            } else {
                button.setText(toRankText(Integer.parseInt(value)));
            }
            if (isRed) {
                button.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
            }
        } else {
            String text = toRankText(Integer.parseInt(value));
            button.setTextSize(14);
            button.setText(text);
            if (isRed) {
                button.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * Inflates the root, then picks one of four layouts. Play codes 03, 04 and 05 with a first
     * card other than "00" or "00_red" expand each card into several labels; every other case
     * shows one label per card. Each branch first adds enough rows, collecting only their Button
     * children, then makes each labelled button visible and binds it. buttons.get(i) throws if the
     * rows supply fewer buttons than there are labels.
     */
    private void buildRows() {
        rootView = inflater.inflate(R.layout.mybetrecordinfo_pocker_item_layout, null);
        tableLayout = (TableLayout) rootView.findViewById(R.id.mybetrecordinfo_pockeritem_tablelayout);
        playwayLabel = (TextView) rootView.findViewById(R.id.mybetrecordinfo_pockeritem_tv_playway);
        buttons = new ArrayList<Button>();
        int rows;
        // Only for play codes 03, 04 and 05 is cards.get(0) read, so an empty list throws there;
        // any other play code with an empty list reaches the plain branch and adds no rows.
        if (playway.equals("03") && !cards.get(0).equals("00") && !cards.get(0).equals("00_red")) {// 顺子
            // The row count is the card count rounded up to pairs: 5 cards give 5 / 2 + 1 = 3
            // rows.
            rows = cards.size() / 2 + (cards.size() % 2 > 0 ? 1 : 0);
            for (int i = 0; i < rows; i++) {
                TableRow tableRow = (TableRow) inflater.inflate(R.layout.mybetrecordinfo_poker_shunzi_item_tablerow, null);
                tableLayout.addView(tableRow);
                for (int j = 0; j < tableRow.getChildCount(); j++) {
                    if (tableRow.getChildAt(j) instanceof Button) {
                        buttons.add((Button) tableRow.getChildAt(j));
                    }
                }
            }
            // Each straight's starting rank expands into three consecutive face texts, keeping the
            // red suffix: "05" gives 5, 6, 7, and "09_red" gives 9_red, 10_red, J_red.
            ArrayList<String> newCards = new ArrayList<String>();
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).contains("_red")) {
                    String str = cards.get(i).substring(0, cards.get(i).indexOf("_"));
                    // A start of 12 is written out as Q, K, A, because toRankText has no face text
                    // for 14.
                    if (str.equals("12")) {
                        newCards.add("Q_red");
                        newCards.add("K_red");
                        newCards.add("A_red");
                    } else {
                        newCards.add(toRankText(Integer.parseInt(str)) + "_red");
                        newCards.add(toRankText(Integer.parseInt(str) + 1) + "_red");
                        newCards.add(toRankText(Integer.parseInt(str) + 2) + "_red");
                    }
                } else {
                    if (cards.get(i).equals("12")) { // 判断是否为Q
                        newCards.add("Q");
                        newCards.add("K");
                        newCards.add("A");
                    } else {
                        newCards.add(toRankText(Integer.parseInt(cards.get(i))));
                        newCards.add(toRankText(Integer.parseInt(cards.get(i)) + 1));
                        newCards.add(toRankText(Integer.parseInt(cards.get(i)) + 2));
                    }
                }
            }
            // Red is read back from the suffix on the expanded text, so "J_red" binds J in red.
            for (int i = 0; i < newCards.size(); i++) {
                boolean cactus = newCards.get(i).contains("_red");
                String labelValue = cactus ? newCards.get(i).substring(0, newCards.get(i).indexOf("_"))
                        : newCards.get(i);
                buttons.get(i).setVisibility(View.VISIBLE);
                bindButton(labelValue, buttons.get(i), cactus);
            }
        } else if (playway.equals("04") && !cards.get(0).equals("00") && !cards.get(0).equals("00_red")) {// 豹子
            // Same row count as for straights, using the same row layout.
            rows = cards.size() / 2 + (cards.size() % 2 > 0 ? 1 : 0);
            for (int i = 0; i < rows; i++) {
                TableRow tableRow = (TableRow) inflater.inflate(R.layout.mybetrecordinfo_poker_shunzi_item_tablerow, null);
                tableLayout.addView(tableRow);
                for (int j = 0; j < tableRow.getChildCount(); j++) {
                    if (tableRow.getChildAt(j) instanceof Button) {
                        buttons.add((Button) tableRow.getChildAt(j));
                    }
                }
            }
            ArrayList<String> newCards = new ArrayList<String>();
            // Each code is repeated three times unchanged; bindButton later turns the number into
            // face text, so "07_red" yields three red 7 buttons.
            for (int i = 0; i < cards.size(); i++) {
                newCards.add(cards.get(i));
                newCards.add(cards.get(i));
                newCards.add(cards.get(i));
            }
            for (int i = 0; i < newCards.size(); i++) {
                boolean cactus = newCards.get(i).contains("_red");
                String labelValue = cactus ? newCards.get(i).substring(0, newCards.get(i).indexOf("_"))
                        : newCards.get(i);
                buttons.get(i).setVisibility(View.VISIBLE);
                bindButton(labelValue, buttons.get(i), cactus);
            }
        } else if (playway.equals("05") && !cards.get(0).equals("00") && !cards.get(0).equals("00_red")) {// 对子
            // Cards round up to rows of three: 4 cards give 4 / 3 + 1 = 2 rows of the pair row
            // layout.
            rows = cards.size() / 3 + (cards.size() % 3 > 0 ? 1 : 0);
            for (int i = 0; i < rows; i++) {
                TableRow tableRow = (TableRow) inflater.inflate(R.layout.mybetrecordinfo_poker_duizi_item_tablerow, null);
                tableLayout.addView(tableRow);
                for (int j = 0; j < tableRow.getChildCount(); j++) {
                    if (tableRow.getChildAt(j) instanceof Button) {
                        buttons.add((Button) tableRow.getChildAt(j));
                    }
                }
            }
            ArrayList<String> newCards = new ArrayList<String>();
            // Each code is repeated twice; for example "01" gives two A buttons.
            for (int i = 0; i < cards.size(); i++) {
                newCards.add(cards.get(i));
                newCards.add(cards.get(i));
            }
            for (int i = 0; i < newCards.size(); i++) {
                boolean cactus = newCards.get(i).contains("_red");
                String labelValue = cactus ? newCards.get(i).substring(0, newCards.get(i).indexOf("_"))
                        : newCards.get(i);
                buttons.get(i).setVisibility(View.VISIBLE);
                bindButton(labelValue, buttons.get(i), cactus);
            }
        } else {
            // The plain layout rounds up to six cards per row: 13 cards give 13 / 6 + 1 = 3 rows.
            rows = cards.size() / 6 + (cards.size() % 6 > 0 ? 1 : 0);
            for (int i = 0; i < rows; i++) {
                TableRow tableRow = (TableRow) inflater.inflate(R.layout.mybetrecordinfo_pocker_item_tablerow, null);
                tableLayout.addView(tableRow);
                for (int j = 0; j < tableRow.getChildCount(); j++) {
                    if (tableRow.getChildAt(j) instanceof Button) {
                        buttons.add((Button) tableRow.getChildAt(j));
                    }
                }
            }
            // One button per card. For example, "03_red" shows a red 3 under a play code outside
            // 01 to 05, and a leading "00" reaches bindButton's inclusive label for play codes 03,
            // 04 and 05.
            for (int i = 0; i < cards.size(); i++) {
                boolean cactus = cards.get(i).contains("_red");
                String labelValue = cactus ? cards.get(i).substring(0, cards.get(i).indexOf("_"))
                        : cards.get(i);

                buttons.get(i).setVisibility(View.VISIBLE);
                bindButton(labelValue, buttons.get(i), cactus);
            }
        }
    }

    /**
     * Returns the view that buildRows inflated with a null root; the caller must add it to a
     * parent.
     */
    public final View getRootView() {
        return rootView;
    }
}
