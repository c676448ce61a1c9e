/*
 * Static helpers that turn lists of encoded text chunks into ScoreLine, BetTicket or SfcBean
 * objects. Each parse method walks its chunks in order and strips an optional "-n" suffix as an
 * integer multiplier. It splits the rest on its own separator ("*", "|", ",", "_", "_:_" or "+")
 * and fills a HashMap from an integer slot to a Vector of string pieces, which goes into a new
 * ScoreLine with two code strings and two bytes. The to*Tickets methods instead split each record
 * on ";" and copy fixed positions into ticket fields. splitChunks is the shared cutter most
 * parsers use, and three parsers reuse one map for every line they emit, so those lines share the
 * same vectors.
 */
package com.sylevo.lottery.bet;

import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.strutil.StringUtil;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.SfcBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BetLineParser {

    // Lottery code the parsing in parsePlainBets is fixed to.
    private static final String LOTTERY_CODE = "111";

    /**
     * For each chunk with a "-", the integer after the first dash is the multiplier, and the part
     * before it is split on "*" into positional units; unit i is cut with width 1 into slot i, so
     * "12*34-2" fills slots 0 and 1 from "12" and "34". Chunks without a dash are skipped, so the
     * result can be shorter than the input. A suffix that is not a valid int, as in "12-x", throws
     * NumberFormatException and aborts the whole call.
     */
    public static ArrayList<ScoreLine> parseDashedBets(ArrayList<String> chunks) {
        final ArrayList<ScoreLine> parsedLines = new ArrayList<ScoreLine>();

        for (int r = 0; r < chunks.size(); r++) {
            final String chunk = chunks.get(r);

            final int dash = chunk.indexOf("-");
            if (dash != -1) {
                final int multiplier = Integer
                        .parseInt(chunk.substring(dash + 1));
                final String rawBets = chunk.substring(0, dash);

                // The "*" separator must be escaped because split takes a regular expression.
                final String[] units = rawBets.split("\\*");

                final HashMap<Integer, Vector<String>> betMap = new HashMap<Integer, Vector<String>>();
                for (int i = 0; i < units.length; i++) {
                    final Vector<String> vec = new Vector<String>();
                    splitChunks(vec, units[i], 1);
                    betMap.put(Integer.valueOf(i), vec);
                }
                String lottVar = "";
                if (multiplier > 1) {
                    lottVar = "";
                }
                String playVar = "";
                if (lottVar.equals("01")) {
                    playVar = "";
                }

                parsedLines.add(new ScoreLine(betMap, lottVar, playVar,
                        (byte) 6,
                        (byte) 6));
            }

        }
        return parsedLines;
    }

    /**
     * Unlike parseDashedBets, every chunk yields one line: a chunk without "-" keeps multiplier 0.
     * Pieces are cut two characters wide, and gameVar is passed as both bytes of each ScoreLine.
     */
    public static ArrayList<ScoreLine> parseTypedBets(
            ArrayList<String> chunks, byte gameVar, String qualifier) {
        final ArrayList<ScoreLine> lines = new ArrayList<ScoreLine>();

        for (int r = 0; r < chunks.size(); r++) {
            String chunk = chunks.get(r);
            final HashMap<Integer, Vector<String>> betMap = new HashMap<Integer, Vector<String>>();
            int dash = chunk.indexOf("-");
            int multiplier = 0;
            if (dash != -1) {
                multiplier = Integer.parseInt(chunk.substring(dash + 1));
                chunk = chunk.substring(0, dash);
            }
            // Each "|" unit gets its own slot in order; without a "|" the whole chunk goes to slot
            // 0, so the map always has at least slot 0.
            if (chunk.contains("|")) {
                String[] units = chunk.split("\\|");
                for (int i = 0; i < units.length; i++) {
                    String unit = units[i];
                    Vector<String> vec = new Vector<String>();
                    splitChunks(vec, unit, 2);
                    betMap.put(Integer.valueOf(i), vec);
                }
            } else {
                Vector<String> vec = new Vector<String>();
                splitChunks(vec, chunk, 2);
                betMap.put(Integer.valueOf(0), vec);
            }
            String lottVar = "";
            // The code is set only for a multiplier of 2 or more: gameVar 13 or 15 gives "05" and
            // any other gameVar gives "02". For example, "0102|03-3" with gameVar 13 gives "05",
            // while the same chunk with "-1" or no suffix keeps the initial value.
            if (multiplier > 1) {
                if (gameVar == 13
                        || gameVar == 15)
                    lottVar = "05";
                else
                    lottVar = "02";
            }

            String playType = qualifier + " " + (multiplier > 1 ? "" : "");

            lines.add(new ScoreLine(betMap, lottVar, playType, gameVar,
                    gameVar));
        }
        return lines;
    }

    /**
     * Each line is split on ";" and needs at least eight sections, because index 7 is read
     * unconditionally; fewer throws ArrayIndexOutOfBoundsException. Section 0 becomes league, 1
     * the label and tag, 5 the valid flag and 7 extra. Section 4 drives the playVar-specific
     * fields.
     */
    public static ArrayList<BetTicket> toMatchTickets(
            ArrayList<String> lines, String playVar) {
        final ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();

        for (int r = 0; r < lines.size(); r++) {
            final String l = lines.get(r);
            final String[] sections = l.split(";");
            final String desc = sections[0];
            final String flag = sections[1];
            final String ids = sections[4];
            final String isValid = sections[5];
            final String bet = sections[7];
            final BetTicket ticket = new BetTicket();
            // String.split drops trailing empty fields, so a line whose trailing fields are empty
            // may report fewer sections and leave sequence unset.
            if (sections.length > 14) {
                ticket.sequence = sections[14];
            }

            // Only playVar "06", "07", "08" and "09" are handled; any other value leaves
            // betSingle, betTriple and the issue untouched.
            if (playVar.equals("06")) {
                if (ids.contains("")) {
                    ticket.betSingle = true;
                }
                if (ids.contains("")) {
                    ticket.betTriple = true;
                }
            } else if (playVar.equals("07")) {
                if (ids.contains("")) {
                    ticket.betSingle = true;
                }
                if (ids.contains("")) {
                    ticket.betTriple = true;
                }
            } else if (playVar.equals("08")) {
                // For "08" the comma-separated ids are rebuilt one unit at a time and stored with
                // setIssue instead of setting the bet flags.
                String[] betUnits = ids.split(",");
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < betUnits.length; i++) {
                    String idUnit = betUnits[i];
                    if (idUnit.contains("")) {
                        idUnit = idUnit.replaceAll("", "");
                    } else if (idUnit.contains("")) {
                        idUnit = idUnit.replaceAll("", "");
                    }

                    idUnit = idUnit.replaceAll("\u80dc\u80dc", "");
                    // Only the text before the first space of a unit is kept from here on, so "12
                    // abc" becomes "12".
                    if (idUnit.contains(" ")) {
                        String[] idUnitSections = idUnit.split(" ");
                        idUnit = idUnitSections[0];
                    }
                    builder.append(idUnit);
                    // A comma is written only between units, so the rebuilt list has no trailing
                    // comma.
                    if (i != betUnits.length - 1) {
                        builder.append(",");
                    }
                }
                ticket.setIssue(builder.toString());
            } else if (playVar.equals("09")) {
                if (ids.contains("")) {
                    ticket.betSingle = true;
                }
                if (ids.contains("")) {
                    ticket.betTriple = true;
                }
            }

            if (flag != null) {
                String[] flagSections = flag.split("");
                ticket.tag = flagSections[1];
                ticket.label = flagSections[0];
            }
            ticket.league = desc;

            ticket.extra = bet;
            // Only the exact text "1" marks the ticket valid; "01", " 1" or "true" all give false.
            ticket.valid = isValid.equals("1");
            tickets.add(ticket);
        }
        return tickets;
    }

    /**
     * Every chunk adds exactly one entry, in input order. That entry is null when inPlan is not
     * "01" to "04", so callers may receive null elements.
     */
    public static ArrayList<ScoreLine> parseOptionBets(
            ArrayList<String> chunks, String inPlan, String outPlan) {
        final ArrayList<ScoreLine> lines = new ArrayList<ScoreLine>();

        for (int e = 0; e < chunks.size(); e++) {

            HashMap<Integer, Vector<String>> betMap = new HashMap<Integer, Vector<String>>();

            // All three slots are created up front so the comma branch can addAll into them; the
            // no-comma branch later removes slots 1 and 2 unless it spreads exactly three pieces.
            betMap.put(Integer.valueOf(0), new Vector<String>());
            betMap.put(Integer.valueOf(1), new Vector<String>());
            betMap.put(Integer.valueOf(2), new Vector<String>());

            String chunk = chunks.get(e);
            int dash = chunk.indexOf("-");
            int multiplier = 0;
            if (dash != -1) {
                multiplier = Integer.parseInt(chunk.substring(dash + 1));
                chunk = chunk.substring(0, dash);
            }
            // Only the first three comma units are used, each cut one character wide into slot 0,
            // 1 or 2; a fourth or later unit is ignored.
            if (chunk.contains(",")) {
                String[] units = chunk.split(",");
                for (int i = 0; i < units.length; i++) {
                    String unit = units[i];
                    if (i == 0) {
                        Vector<String> vec = new Vector<String>();
                        splitChunks(vec, unit, 1);
                        betMap.get(Integer.valueOf(0))
                                .addAll(vec);
                    }
                    if (i == 1) {
                        Vector<String> vec = new Vector<String>();
                        splitChunks(vec, unit, 1);
                        betMap.get(Integer.valueOf(1))
                                .addAll(vec);
                    }
                    if (i == 2) {
                        Vector<String> vec = new Vector<String>();
                        splitChunks(vec, unit, 1);
                        betMap.get(Integer.valueOf(2))
                                .addAll(vec);
                    }
                }
            } else {
                Vector<String> vec = new Vector<String>();
                // The width is 2 only when inPlan is "01", "02" or "03" and outPlan is empty;
                // every other combination cuts single characters.
                if ((inPlan.equals("01") || (inPlan.equals("02"))
                        || inPlan.equals("03")) && (outPlan.equals(""))) {
                    splitChunks(vec, chunk, 2);
                } else {
                    splitChunks(vec, chunk, 1);
                }
                // With inPlan "01", a non-empty outPlan and exactly three pieces, each piece gets
                // its own slot. Two or four pieces, or any other plan, put all pieces in slot 0
                // and drop slots 1 and 2.
                if ((inPlan.equals("01")) && (!outPlan.equals(""))
                        && (vec.size() == 3)) {
                    betMap.get(Integer.valueOf(0)).add(vec
                                    .get(0));

                    betMap.get(Integer.valueOf(1)).add(vec
                                    .get(1));

                    betMap.get(Integer.valueOf(2)).add(vec
                                    .get(2));
                } else {
                    betMap.get(Integer.valueOf(0))
                            .addAll(vec);
                    betMap.remove(Integer.valueOf(1));
                    betMap.remove(Integer.valueOf(2));
                }
            }
            ScoreLine scoreLine = null;
            // The game code follows the multiplier: exactly 1 gives "01" and anything else gives
            // "02". This includes 0 from a chunk without "-", so "123" with no suffix is coded
            // "02".
            if (inPlan.equals("01")) {
                if (outPlan.equals("")) {
                    scoreLine = new ScoreLine(betMap, "04", ""
                            + outPlan, (byte) 2, (byte) 6);
                } else {
                    String gameCode = "";
                    if (multiplier == 1) {
                        gameCode = "01";
                    } else {
                        gameCode = "02";
                    }
                    String playType = "" + " "
                            + (multiplier == 1 ? ""
                            : "");

                    scoreLine = new ScoreLine(betMap, gameCode, playType,
                            (byte) 2, (byte) 1);
                }
            } else if (inPlan.equals("02")) {
                if (outPlan.equals("")) {
                    scoreLine = new ScoreLine(betMap, "02", ""
                            + outPlan, (byte) 2, (byte) 7);
                } else {
                    String gameCode = "";
                    String playType = "" + " "
                            + (multiplier == 1 ? ""
                            : "");

                    if (multiplier == 1) {
                        gameCode = "01";
                    } else {
                        gameCode = "02";
                    }
                    scoreLine = new ScoreLine(betMap, gameCode, playType,
                            (byte) 2, multiplier == 1 ? (byte) 2 : (byte) 3);
                    // outPlan is the method parameter, so this assignment carries over to later
                    // iterations: chunks after this one in the same call are parsed with the new
                    // value, not the caller's.
                    outPlan = multiplier == 1 ? "" : "";
                }

            } else if (inPlan.equals("03")) {

                if (outPlan.equals("")) {
                    scoreLine = new ScoreLine(betMap, "03", ""
                            + outPlan, (byte) 2, (byte) 8);
                } else {
                    String gameCode = "";
                    if (multiplier == 1) {
                        gameCode = "01";
                    } else {
                        gameCode = "02";
                    }
                    String playType = "" + " "
                            + (multiplier == 1 ? ""
                            : "");

                    scoreLine = new ScoreLine(betMap, gameCode, playType,
                            (byte) 2, (byte) 5);
                }
            } else if (inPlan.equals("04")) {
                // inPlan "04" ignores both outPlan and the multiplier and always uses code "03"
                // with bytes 2 and 9.
                scoreLine = new ScoreLine(betMap, "03", "",
                        (byte) 2, (byte) 9);
            }
            lines.add(scoreLine);
        }
        return lines;
    }

    /**
     * Splits on "_" and keeps the pieces in order. String.split keeps inner empty pieces but drops
     * trailing ones, so "01__02_" yields "01", "" and "02".
     */
    private static Vector<String> splitUnderscore(String inputString) {
        Vector<String> vs = new Vector<String>();

        String[] tempArray = inputString.split("_");
        for (int i = 0; i < tempArray.length; i++) {
            vs.add(tempArray[i]);
        }

        return vs;
    }

    /**
     * If the first input has a comma, the text before it goes to vs1 and the text from the comma
     * on goes to vs2; the second input is then ignored. Otherwise the first input fills vs1 and
     * the second fills vs2 when it is not null. Both are cut two characters wide, so "0102,0304"
     * fills vs1 from "0102" and vs2 from ",0304".
     */
    private static void splitPair(String inputString1,
                                  String inputString2, Vector<String> vs1,
                                  Vector<String> vs2) {
        int pos1 = inputString1.indexOf(",");
        if (pos1 != -1) {
            String tempString1 = inputString1.substring(0, pos1);
            splitChunks(vs1, tempString1, 2);
            String tempString2 = inputString1.substring(pos1);
            splitChunks(vs2, tempString2, 2);
        } else {
            splitChunks(vs1, inputString1, 2);
            if (inputString2 != null) {
                splitChunks(vs2, inputString2, 2);
            }
        }
    }

    // Keeps the pattern matches of the unit and cuts them into pieces of the given width.
    public static void splitChunks(final Vector<String> index, final String unit,
                                   final int fig) {
        // Pieces are appended to the caller's vector, which is never cleared here, so repeated
        // calls on one vector accumulate.
        StringBuffer filterBuffer = new StringBuffer();
        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(unit);
        while (matcher.find()) {
            filterBuffer.append(matcher.group());
        }
        int length = filterBuffer.toString().length();
        // i steps by fig from 0 while below the filtered length, so fig must be positive: 0 never
        // advances i once there is text. With length 5 and fig 2, pieces start at 0, 2 and 4, and
        // the last asks for end 6, past the text; that case is left to StringUtil.safeSubstring.
        for (int i = 0; i < length; i = i + fig) {
            index.add(StringUtil.safeSubstring(filterBuffer.toString(), i, i
                    + fig));
        }
    }

    /**
     * Follows the same steps as parseDashedBets: chunks without "-" are skipped and "*" units are
     * cut one character wide into slots 0, 1 and so on. Both ScoreLine bytes are 5 instead of 6.
     */
    public static ArrayList<ScoreLine> parseStarBets(ArrayList<String> chunks) {
        final ArrayList<ScoreLine> lines = new ArrayList<ScoreLine>();

        for (int r = 0; r < chunks.size(); r++) {
            final String chunk = chunks.get(r);

            final int dash = chunk.indexOf("-");
            if (dash != -1) {
                final int multiplier = Integer
                        .parseInt(chunk.substring(dash + 1));
                final String bets = chunk.substring(0, dash);

                final String[] units = bets.split("\\*");
                final HashMap<Integer, Vector<String>> betMap = new HashMap<Integer, Vector<String>>();
                for (int i = 0; i < units.length; i++) {
                    final Vector<String> unitSections = new Vector<String>();
                    splitChunks(unitSections, units[i], 1);
                    betMap.put(Integer.valueOf(i), unitSections);
                }
                String gameCode = "";
                if (multiplier > 1) {
                    gameCode = "";
                }
                String playVar = "";
                if (gameCode.equals("01")) {
                    playVar = "";
                }


                lines.add(new ScoreLine(betMap, gameCode, playVar,
                        (byte) 5,
                        (byte) 5));
            }

        }
        return lines;

    }

    public static ArrayList<ScoreLine> parseUnderscoreBets(
            ArrayList<String> chunks, String inPlay) {
        // One map serves the whole call: betMap below is only an alias, so every returned
        // ScoreLine holds this same map, and each chunk's refill also changes the lines already
        // added.
        final HashMap<Integer, Vector<String>> originBetMap = new HashMap<Integer, Vector<String>>();
        final ArrayList<ScoreLine> lines = new ArrayList<ScoreLine>();

        originBetMap.put(Integer.valueOf(0), new Vector<String>());
        originBetMap.put(Integer.valueOf(1), new Vector<String>());
        for (int r = 0; r < chunks.size(); r++) {

            // Slot 0 is emptied before each chunk so the previous chunk's pieces do not accumulate
            // in it.
            originBetMap.get(Integer.valueOf(0)).clear();
            final String chunk = chunks.get(r);
            int multiplier = 0;

            final HashMap<Integer, Vector<String>> betMap = originBetMap;

            String chunkSlipt = chunk;
            int dash = chunkSlipt.indexOf("-");
            if (dash != -1) {
                multiplier = Integer.parseInt(chunkSlipt.substring(dash + 1));
                chunkSlipt = chunkSlipt.substring(0, dash);
            }

            String gameCode = "";
            int playVar = 0;
            String playType = "";
            // inPlay is fixed for the call, so every chunk takes the same branch; the two-slot
            // branch uses byte 2 and the single-slot branch byte 1.
            if (inPlay.equals("")) {
                betMap.get(Integer.valueOf(0)).clear();
                betMap.get(Integer.valueOf(1)).clear();

                playVar = 2;

                // The chunk must contain "_,_", otherwise units[1] throws
                // ArrayIndexOutOfBoundsException. For "01_02_,_03", slot 0 gets "01" and "02" and
                // slot 1 gets "03".
                String[] units = chunkSlipt.split("_,_");
                betMap.get(Integer.valueOf(0)).addAll(splitUnderscore(units[0]));

                betMap.get(Integer.valueOf(1)).addAll(splitUnderscore(units[1]));

            } else {
                // Removing slot 1 leaves a one-slot map; with a multi-chunk input every line still
                // shares it.
                betMap.remove(Integer.valueOf(1));
                playVar = 1;

                betMap.get(Integer.valueOf(0)).addAll(
                        splitUnderscore(chunkSlipt));
                if (multiplier > 1) {
                    gameCode = "";

                } else {
                    gameCode = "";
                }

                playType = "";
            }

            lines.add(new ScoreLine(betMap, gameCode, playType,
                    (byte) 7,
                    (byte) playVar));
        }
        return lines;

    }

    public static ArrayList<ScoreLine> parsePlainBets(ArrayList<String> chunks) {
        // As in parseUnderscoreBets, this single map is passed to every ScoreLine, and slot 0 is
        // cleared and refilled per chunk, so all returned lines show the last chunk's pieces.
        final HashMap<Integer, Vector<String>> betMap = new HashMap<Integer, Vector<String>>();
        final ArrayList<ScoreLine> lines = new ArrayList<ScoreLine>();

        betMap.put(Integer.valueOf(0), new Vector<String>());
        for (int r = 0; r < chunks.size(); r++) {

            final String chunk = chunks.get(r);
            String chunkSplit = chunk;
            ArrayList<String> splitList = new ArrayList<String>();
            int dash = chunkSplit.indexOf("-");
            int plus = chunkSplit.indexOf("+");
            if (dash != -1) {
                // LOTTERY_CODE is "111", so this test always takes the first branch and cuts the
                // chunk before its first dash; the plus position is read only in the other branch.
                if (!LOTTERY_CODE.equals("016"))
                    chunkSplit = chunkSplit.substring(0, dash);
                else {
                    String sameParts = chunkSplit.substring(dash, plus);
                    chunkSplit = StringUtil.removeAll(chunkSplit, sameParts);
                }
            }

            // With LOTTERY_CODE fixed at "111", only the fourth test matches, so pieces are always
            // cut two wide with null for both extra arguments.
            if (LOTTERY_CODE.equals("001")
                    || LOTTERY_CODE.equals("016")) {
                splitList = StringUtil.splitIntoChunks(chunkSplit, 2, "", null);
            } else if (LOTTERY_CODE.equals("010")) {
                splitList = StringUtil.splitIntoChunks(chunkSplit, 1, "", null);
            } else if (LOTTERY_CODE.equals("113")) {
                splitList = StringUtil.splitIntoChunks(chunkSplit, 2, "", null);
            } else if (LOTTERY_CODE.equals("111")
                    || LOTTERY_CODE.equals("107")
                    || LOTTERY_CODE.equals("121")
                    || LOTTERY_CODE.equals("017")
                    || LOTTERY_CODE.equals("003")) {
                splitList = StringUtil.splitIntoChunks(chunkSplit, 2, null, null);
            } else if (LOTTERY_CODE.equals("108")
                    || LOTTERY_CODE.equals("109")
                    || LOTTERY_CODE.equals("006")
                    || LOTTERY_CODE.equals("110")) {
                splitList = StringUtil.splitIntoChunks(chunkSplit, 1, null, null);
            } else if (LOTTERY_CODE.equals("002")) {
                splitList = StringUtil.splitIntoChunks(chunkSplit, 1, null, null);
            } else if (LOTTERY_CODE.equals("014")) {
                splitList = StringUtil.splitIntoChunks(chunkSplit, 1, null, null);
            }


            betMap.get(Integer.valueOf(0)).clear();
            betMap.get(Integer.valueOf(0)).addAll(splitList);
            // The bet count is computed from the freshly filled slot 0 using bytes 8 and 8, the
            // same pair passed to the ScoreLine.
            int n = LotteryBetHelper.countBets(betMap, (byte) 8,
                    (byte) 8);
            String lottVar = "";

            if (n > 1) {
                lottVar = "";
            }

            String playType = lottVar.equals("01") ? "" : "";

            lines.add(new ScoreLine(betMap, lottVar, playType,
                    (byte) 8, (byte) 8));
        }
        return lines;

    }

    public static ArrayList<ScoreLine> parseColonBets(ArrayList<String> chunks,
                                                      String inplan) {
        // One map with slots 0, 1, 10 and 11 is shared by every line returned. gameCode and count
        // are declared outside the loop, so a chunk without "-" keeps the previous chunk's count.
        final HashMap<Integer, Vector<String>> betMap = new HashMap<Integer, Vector<String>>();
        final ArrayList<ScoreLine> lines = new ArrayList<ScoreLine>();
        String gameCode = "";

        int count = 0;

        betMap.put(Integer.valueOf(0), new Vector<String>());
        betMap.put(Integer.valueOf(1), new Vector<String>());

        betMap.put(Integer.valueOf(10), new Vector<String>());
        betMap.put(Integer.valueOf(11), new Vector<String>());
        for (int r = 0; r < chunks.size(); r++) {
            // Only slots 0 and 10 are cleared for every chunk; slots 1 and 11 are cleared only in
            // the branch that uses them.
            betMap.get(Integer.valueOf(0)).clear();

            betMap.get(Integer.valueOf(10)).clear();

            final String chunk = chunks.get(r);
            String chunkSlipt = chunk;
            int dash = chunkSlipt.indexOf("-");

            if (dash != -1) {
                count = Integer.parseInt(chunkSlipt.substring(dash + 1));
                chunkSlipt = chunkSlipt.substring(0, dash);
            }
            // Chunks without "_:_" add nothing, so the result can be shorter than the input.
            int colon = chunkSlipt.indexOf("_:_");

            if (colon != -1) {
                String fistPart = chunkSlipt.substring(0, colon);

                // The second part starts at the separator itself, so "_:_" is part of the text
                // handed to splitPair.
                String secondPart = chunkSlipt.substring(colon);

                // With an empty inplan, each side is split at its own comma: the first part fills
                // slots 0 and 1, the second fills slots 10 and 11.
                if (inplan.equals("")) {
                    ScoreLine scoreLine = null;
                    betMap.get(Integer.valueOf(1)).clear();

                    betMap.get(Integer.valueOf(11)).clear();

                    splitPair(fistPart, null, betMap.get(Integer.valueOf(0)),
                            betMap.get(Integer.valueOf(1)));

                    splitPair(secondPart, null, betMap
                            .get(Integer.valueOf(10)), betMap
                            .get(Integer.valueOf(11)));

                    scoreLine = new ScoreLine(betMap,
                            "03", inplan,
                            (byte) 4,
                            (byte) 2);
                    lines.add(scoreLine);
                    gameCode = "";
                } else {
                    ScoreLine scoreLine = null;
                    betMap.remove(Integer.valueOf(1));

                    betMap.remove(Integer.valueOf(11));

                    // Here the two parts go to slots 0 and 10. If the first part has a comma,
                    // splitPair ignores the second part and slot 10 is filled from the first
                    // part's text after that comma.
                    splitPair(fistPart, secondPart, betMap
                            .get(Integer.valueOf(0)), betMap
                            .get(Integer.valueOf(10)));

                    if (count > 1) {
                        gameCode = "";

                    }
                    scoreLine = new ScoreLine(betMap, gameCode,
                            gameCode.equals("02") ? "" : "",
                            (byte) 4,
                            (byte) 1);

                    lines.add(scoreLine);
                }
            }

        }
        return lines;

    }

    /**
     * Each chunk gets its own fresh map, and count is reset per chunk, unlike in parseColonBets.
     * The text before the first "+" fills slot 0 and the text from "+" on fills slot 10, both two
     * wide. Chunks without "+" are skipped.
     */
    public static ArrayList<ScoreLine> parsePlusBets(ArrayList<String> chunks) {
        final ArrayList<ScoreLine> lines = new ArrayList<ScoreLine>();
        String gameCode = "";

        for (int r = 0; r < chunks.size(); r++) {

            int count = 0;

            final String chunk = chunks.get(r);
            String chunkSlipt = chunk;
            int dash = chunkSlipt.indexOf("-");

            if (dash != -1) {
                count = Integer.parseInt(chunkSlipt.substring(dash + 1));
                chunkSlipt = chunkSlipt.substring(0, dash);
            }
            int plus = chunkSlipt.indexOf("+");

            if (plus != -1) {
                String fistPart = chunkSlipt.substring(0, plus);

                String secondPart = chunkSlipt.substring(plus);

                final Vector<String> fistVec = new Vector<String>();
                final Vector<String> secondVec = new Vector<String>();
                splitChunks(fistVec, fistPart, 2);
                splitChunks(secondVec, secondPart, 2);

                final HashMap<Integer, Vector<String>> betMap = new HashMap<Integer, Vector<String>>();
                betMap.put(Integer.valueOf(0), fistVec);

                betMap.put(Integer.valueOf(10), secondVec);

                gameCode = "";
                if (count > 1) {
                    gameCode = "";

                }
                String playType = count > 1 ? "" : "";

                lines.add(new ScoreLine(betMap, gameCode, playType,
                        (byte) 3,
                        (byte) 1));
            }

        }
        return lines;

    }

    /**
     * Each chunk is split on ";" and needs at least nine sections, since index 8 is read. Section
     * 0 becomes league, 2 selection, 3 the valid flag and 7 extra; section 8 holds the bet. The
     * label and tag are set only when a tenth section exists.
     */
    public static ArrayList<BetTicket> toOutcomeTickets(
            ArrayList<String> chunks, String playVar) {
        final ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();

        for (int i = 0; i < chunks.size(); i++) {
            final String chunk = chunks.get(i);
            String[] partsSlipted = chunk.split(";");

            String flag = null;
            if (partsSlipted.length > 9) {
                flag = partsSlipted[9];
            }
            final String desc = partsSlipted[0];
            final String isValid = partsSlipted[3];
            final String bet = partsSlipted[8];
            final String tips = partsSlipted[2];
            final String score = partsSlipted[7];
            final BetTicket ticket = new BetTicket();
            ticket.extra = score;
            ticket.league = desc;
            if (partsSlipted.length > 14) {
                ticket.sequence = partsSlipted[14];
            }

            // For "05" the bet is a comma list of option labels. For each label the ticket's
            // options are fetched with loadOptions(2), and every option whose label matches
            // exactly is selected, so several labels can select several options.
            if (playVar.equals("05")) {
                String[] units = bet.split(",");
                for (int j = 0; j < units.length; j++) {
                    String key = units[j];
                    List<BetOption> options = ticket.loadOptions(2);
                    for (int k = 0; k < options.size(); k++) {
                        BetOption op = options.get(k);
                        if (op.getLabel().equals(key)) {
                            op.setSelected(true);
                        }
                    }
                }

            } else {
                if (bet.contains("")) {
                    ticket.betSingle = true;
                }
                if (bet.contains("")) {
                    ticket.betDouble = true;
                }
                if (bet.contains("")) {
                    ticket.betTriple = true;
                }
            }

            ticket.valid = isValid.equals("1");
            if (flag != null) {
                String[] flagSections = flag.split("");
                ticket.label = flagSections[0];
                ticket.tag = flagSections[1];
            }
            ticket.selection = tips;


            tickets.add(ticket);
        }
        return tickets;

    }

    /**
     * Each record is split on ";" and needs at least six sections, since index 5 is read. Section
     * 1 gives homeTeam and startTime, 2 the picks, 5 serialNo and the optional section 11
     * leagueName.
     */
    public static List<SfcBean> toSpecialTickets(ArrayList<String> chunks) {
        final List<SfcBean> beans = new ArrayList<SfcBean>();

        for (int i = 0; i < chunks.size(); i++) {
            final String l = chunks.get(i);

            final String[] sections = l.split(";");
            String code = null;

            final String[] descSections = sections[1].split("");
            final String desc = descSections[0];
            code = descSections[1];
            final String issue = sections[2];

            final Vector<String> issueVec = new Vector<String>();
            splitChunks(issueVec, issue, 1);

            final String id = sections[5];

            SfcBean bean = new SfcBean();
            if (sections.length > 11) {
                bean.leagueName = sections[11];
            }

            bean.homeTeam = desc;
            bean.startTime = code;
            bean.serialNo = id;

            // The picks are cut one character wide, and each piece equal to "3", "1" or "0" sets
            // the win, draw or lose flag. Several flags can be true together, and other pieces are
            // ignored.
            for (int j = 0; j < issueVec.size(); j++) {
                String content = issueVec.get(j);
                if (content.equals("3")) {
                    bean.winSelected = true;
                }
                if (content.equals("1")) {
                    bean.drawSelected = true;
                }
                if (content.equals("0")) {
                    bean.loseSelected = true;
                }
            }

            beans.add(bean);
        }
        return beans;

    }

    /**
     * Each record needs at least eight sections: 0 gives label and tag, 1 extra, 2 selection, 3
     * the valid flag and 7 the bet. The optional sequence comes from index 13 here, not 14 as in
     * the other ticket builders.
     */
    public static ArrayList<BetTicket> toSimpleTickets(
            ArrayList<String> chunks) {
        final ArrayList<BetTicket> ticketList = new ArrayList<BetTicket>();
        for (int i = 0; i < chunks.size(); i++) {
            String[] partsSlipted = chunks.get(i).split(";");
            final String gold = partsSlipted[1];

            final String validStatus = partsSlipted[3];
            final String bet = partsSlipted[7];
            final String tips = partsSlipted[2];

            final String[] flagSlipted = partsSlipted[0].split("");

            String flag = flagSlipted[0];
            String flagTag = flagSlipted[1];

            final BetTicket bo = new BetTicket();
            bo.valid = validStatus.equals("1");
            bo.extra = gold;
            bo.selection = tips;
            bo.label = flag;
            bo.tag = flagTag;
            if (partsSlipted.length > 13) {
                bo.sequence = partsSlipted[13];
            }

            // Each comma unit of the bet is compared whole with equals, so a unit must match
            // exactly to set a flag.
            final String[] betContentSlipted = bet.split(",");
            for (int j = 0; j < betContentSlipted.length; j++) {

                String content = betContentSlipted[j];

                if (content.equals("")) {
                    bo.betSingle = true;
                }
                if (content.equals("")) {
                    bo.betDouble = true;
                }
                if (content.equals("")) {
                    bo.betTriple = true;
                }
            }

            ticketList.add(bo);
        }
        return ticketList;

    }

}
