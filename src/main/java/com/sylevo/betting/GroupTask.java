/*
 * Enumerates every way to split one pass size, chuanInt, across groups of games that share a
 * selection count. For each split it multiplies the ways of picking which games fill it and hands
 * the split to LoopTask. The public constructor starts one branch per possible take from the first
 * group. The eight-argument constructor records the take in groupsByIndex and recurses group by
 * group. The five-argument constructor runs dispatchGroup once the takes add up to chuanInt. All
 * of this happens during construction on the caller's thread.
 */
package com.sylevo.betting;

import com.zentarex.logging.FileLogger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分组适亲，获得每组的注数
 */
public final class GroupTask implements Runnable {

    final BettingCalculator calculator;

    private GroupTask(final BettingCalculator calc, final ArrayList<int[]> selected, final ArrayList<int[]> typeCounts,
                      final int[] gameResultCount, final int chuanInt) {
        calculator = calc;
        dispatchGroup(selected, typeCounts, gameResultCount, chuanInt);
    }

    /**
     * typeCounts must be non-empty; each pair is [selection count, number of games with it], and
     * the first group's take runs from 0 to that game count.
     */
    public GroupTask(final BettingCalculator calc, final ArrayList<int[]> selected, final ArrayList<int[]> typeCounts,
                     final int chuanInt, final int[] gameResultCount, final int groupNumber) {
        calculator = calc;

        int k = 0;
        while (k <= typeCounts.get(0)[1]) {
            calc.executor.execute(new GroupTask(calc, selected, typeCounts, k, 1, chuanInt, gameResultCount, groupNumber));
            k++;
        }
    }

    private GroupTask(final BettingCalculator calc, final ArrayList<int[]> previous, final ArrayList<int[]> typeCounts,
                      final int selectedValue, final int level, final int chuanInt, final int[] gameResultCount,
                      final int groupNumber) {
        calculator = calc;

        ArrayList<int[]> cloneArray;

        // Both branches store previous plus this level's [selection count, take] under the take.
        // The deeper constructors read that slot back immediately, and recursion is depth-first on
        // one thread, so no sibling replaces it first.
        if (calc.groupsByIndex.get(groupNumber).get(level - 1).get(selectedValue) == null) {
            final int[] selectedKeyItem = new int[2];

            selectedKeyItem[0] = typeCounts.get(level - 1)[0];
            selectedKeyItem[1] = selectedValue;

            cloneArray = (ArrayList<int[]>) previous.clone();
            cloneArray.add(selectedKeyItem);

            FileLogger.logDebug("BettingCalculation",
                    "key" + selectedKeyItem[0] + "||selectedValue" + selectedValue);
            calc.groupsByIndex.get(groupNumber).get(level - 1).put(selectedValue, cloneArray);
        } else {
            calc.groupsByIndex.get(groupNumber).get(level - 1).remove(selectedValue);

            final int[] selectedKeyItem = new int[2];
            selectedKeyItem[0] = typeCounts.get(level - 1)[0];
            selectedKeyItem[1] = selectedValue;

            cloneArray = (ArrayList<int[]>) previous.clone();
            cloneArray.add(selectedKeyItem);

            FileLogger.logDebug("BettingCalculation",
                    "key" + selectedKeyItem[0] + "||selectedValue" + selectedValue);

            calc.groupsByIndex.get(groupNumber).get(level - 1).put(selectedValue, cloneArray);
        }

        // Example: groups [[3, 2], [1, 1]] with chuanInt 2 reach this level with six take pairs,
        // and only (1, 1) and (2, 0) sum to 2, so two splits go on.
        if (level == typeCounts.size()) {    //如果走到最后一层，则不用再遍历了。
            FileLogger.logDebug("BettingCalculation", "index correct");
            final ArrayList<int[]> finalArray = calc.groupsByIndex.get(groupNumber).get(level - 1).get(selectedValue);

            final int sumResult = sumCounts(finalArray);

            if (sumResult == chuanInt) {

                final GroupTask groupTask = new GroupTask(calc, calc.groupsByIndex.get(groupNumber).get(level - 1).get(
                        selectedValue), typeCounts, gameResultCount, chuanInt);
                FileLogger.logDebug("BettingCalculation", "executing ...");

                calc.executor.execute(groupTask);
            }
        } else if (level < typeCounts.size()) {
            int k = 0;
            while (k <= typeCounts.get(level)[1]) {
                final ArrayList<int[]> firstResultArray3 = calc.groupsByIndex.get(groupNumber).get(level - 1)
                        .get(selectedValue);
                calc.executor.execute(new GroupTask(calc, firstResultArray3, typeCounts, k, level + 1, chuanInt,
                        gameResultCount, groupNumber));
                k++;
            }
        }
    }

    //根据关系数求下级注数
    private static int combinations(final int total, final int chosen) {
        // Computes C(total, chosen) as a falling product over a factorial: total 4, chosen 2 gives
        // 12 / 2 = 6, and chosen 0 gives 1. The quotient is cast to int, so results past int range
        // wrap.
        long bc3 = 1;
        long bc1 = 1;
        int bc = 1;
        if (chosen == 0) {
            bc = 1;
        } else {
            for (int i = 0; i < chosen; i++) {
                bc1 *= (total - i);
            }

            for (int i = 1; i <= chosen; i++) {
                bc3 *= i;
            }
            bc = (int) (bc1 / bc3);
        }

        return bc;
    }

    //计算一维数组的和
    private static int sumCounts(final ArrayList<int[]> list) {
        // Adds the second element of each pair, the number taken; an empty list gives 0.
        int result = 0;
        int selectValue = 0;
        if (list.size() > 0) {
            selectValue = 0;
            for (int i = 0; i < list.size(); i++) {
                final int[] jiasuaArray = list.get(i);
                selectValue += jiasuaArray[1];
            }
        }
        result = selectValue;

        return result;
    }

    /**
     * 最后的串法转成统一注数后的遍历
     */
    private void dispatchGroup(final ArrayList<int[]> selected, final ArrayList<int[]> typeCounts,
                               final int[] gameResultCount, final int chuanInt) {
        // Counts which concrete games fill the split: takes (1, 1) from groups of 2 and 1 games
        // give C(2,1) × C(1,1) = 2.
        int combInt = 1;
        for (int i = 0; i < selected.size(); i++) {
            FileLogger.logDebug("BettingCalculation",
                    "selectedKey " + typeCounts.get(i)[1] + "/selectedValue " + selected.get(i)[1]);
            combInt *= combinations(typeCounts.get(i)[1], selected.get(i)[1]);
        }
        FileLogger.logDebug("BettingCalculation", "combInt " + combInt);

        // 分组
        final ArrayList<int[]> arg = new ArrayList<int[]>();
        // One fresh level map per group in the split, including groups with a take of 0, for
        // LoopTask to fill.
        final ArrayList<HashMap<Integer, ArrayList<int[]>>> groupResults = new ArrayList<HashMap<Integer, ArrayList<int[]>>>();
        for (int k = 0; k < selected.size(); k++) {
            final HashMap<Integer, ArrayList<int[]>> kArray = new HashMap<Integer, ArrayList<int[]>>();
            groupResults.add(kArray);
            final int[] selectedKeyItem = new int[2];
            selectedKeyItem[0] = selected.get(k)[0];
            selectedKeyItem[1] = selected.get(k)[1];

            arg.add(selectedKeyItem);

            FileLogger.logDebug("BettingCalculation", "the situation " + selectedKeyItem[0]
                    + "||" + selectedKeyItem[1]);
        }

        // Appended to the shared list; the index passed on lets LoopTask address these maps.
        calculator.groupResults.add(groupResults);
        final int groupNumber = calculator.groupResults.size() - 1;

        calculator.executor.execute(new LoopTask(calculator, combInt, arg, gameResultCount, groupNumber,
                chuanInt));
    }

    /**
     * Empty, since construction already did all the work.
     */
    @Override
    public final void run() {

    }
}
