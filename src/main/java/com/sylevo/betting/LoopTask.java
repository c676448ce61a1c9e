/*
 * For one split, enumerates how many of the taken games from each group join a sub-combination.
 * For each sub-combination size listed in gameResultCount, it adds the resulting bets to the
 * calculator's totalNumber. The public constructor stores the split in loopLists and starts one
 * branch per value at the first group. The private constructor records choices in groupResults and
 * recurses to the next group. At the last group it checks the sum and updates the total before
 * calling notifyResult. As in GroupTask, everything runs inside constructors on the calling
 * thread.
 */
package com.sylevo.betting;

import com.zentarex.logging.FileLogger;

import java.util.ArrayList;

/**
 * 遍历各种情况
 */
public final class LoopTask implements Runnable {

    final BettingCalculator calculator;

    /**
     * selections must be non-empty; each pair is [selection count, games taken]. The list clone is
     * shallow, so the pair arrays are shared with the caller.
     */
    public LoopTask(final BettingCalculator calc, final int combCount, final ArrayList<int[]> selections,
                    final int[] gameResultCount, final int groupNumber, final int chuanInt) {

        calculator = calc;
        final ArrayList<int[]> loopList = (ArrayList<int[]>) selections.clone();

        calc.loopLists.add(loopList);

        final int loopListIndex = calc.loopLists.size() - 1;

        FileLogger.logDebug("BettingCalculation", "loop list size " + calc.loopLists.size());

        final int[] selectedIntArray = selections.get(0);

        for (int k = 0; k <= selectedIntArray[1]; k++) {
            final ArrayList<int[]> firstResultArray3 = new ArrayList<int[]>();
            final LoopTask task = new LoopTask(calc, combCount, firstResultArray3, 1, k,
                    loopListIndex, gameResultCount, groupNumber, chuanInt);
            calc.executor.execute(task);
        }
    }

    private LoopTask(final BettingCalculator calc, final int combCount, final ArrayList<int[]> previous,
                     final int level, final int selectedValue, final int loopListIndex,
                     final int[] gameResultCount, final int groupNumber, final int chuanInt) {
        calculator = calc;

        // Same slot handling as GroupTask: the list stored under selectedValue is read back by the
        // next level before any sibling can replace it, because recursion is depth-first on one
        // thread.
        if (calc.groupResults.get(groupNumber).get(level - 1).get(selectedValue) == null) {
            final int[] selectedKeyItem = new int[2];
            selectedKeyItem[0] = calc.loopLists.get(loopListIndex).get(level - 1)[0];
            selectedKeyItem[1] = selectedValue;
            ArrayList<int[]> loopArrayList = new ArrayList<int[]>();
            loopArrayList = previous;
            loopArrayList = (ArrayList<int[]>) previous.clone();

            loopArrayList.add(selectedKeyItem);

            calc.groupResults.get(groupNumber).get(level - 1).put(selectedValue, loopArrayList);
        } else {
            calc.groupResults.get(groupNumber).get(level - 1).remove(selectedValue);

            final int[] selectedKeyItem = new int[2];
            selectedKeyItem[0] = calc.loopLists.get(loopListIndex).get(level - 1)[0];
            selectedKeyItem[1] = selectedValue;
            ArrayList<int[]> firstResultArray = new ArrayList<int[]>();

            firstResultArray = previous;
            firstResultArray = (ArrayList<int[]>) previous.clone();

            firstResultArray.add(selectedKeyItem);

            calc.groupResults.get(groupNumber).get(level - 1).put(selectedValue, firstResultArray);
        }

        // Every group now has a choice, so the sum is matched against each sub-combination size,
        // and each match adds chuanValue × combCount × computeCount.
        if (level == calc.loopLists.get(loopListIndex).size()) {
            final int[] kconArray = gameResultCount;
            final int kconLen = gameResultCount.length;

            for (int i = 0; i < kconLen; i++) {
                final ArrayList<int[]> koArray = calc.groupResults.get(groupNumber).get(level - 1)
                        .get(selectedValue);

                if (sumCounts(koArray) == kconArray[i]) {
                    final ArrayList<int[]> finalZArray = calc.groupResults.get(groupNumber).get(level - 1)
                            .get(selectedValue);
                    FileLogger.logDebug("BettingCalculation", "guanshu " + kconArray[i]);
                    int chuanValue = 1;

                    if (calc.chuanValues.containsKey(chuanInt)) {
                        chuanValue = (calc.chuanValues.get(chuanInt));
                    }

                    // Example: three games with 2 options each under "3串4" ({3, 2}). A sum of 3
                    // adds 1 × 2³ = 8, and a sum of 2 adds C(3,2) × 2² = 12, giving 20 bets.
                    final int lastTotal = calc.totalNumber;
                    final int nowTotal = lastTotal
                            + chuanValue * combCount
                            * computeCount(finalZArray, loopListIndex);

                    calc.totalNumber = nowTotal;
                    FileLogger.logDebug("BettingCalculation", "totalNumber " + calc.totalNumber);
                    calc.notifyResult();
                }
            }
        } else {
            final int[] firstResultArray1 = calc.loopLists.get(loopListIndex).get(level);
            for (int k = 0; k <= firstResultArray1[1]; k++) {
                final ArrayList<int[]> firstResultArray3 = calc.groupResults.get(groupNumber).get(level - 1)
                        .get(selectedValue);

                final LoopTask task = new LoopTask(calc, combCount, firstResultArray3, level + 1,
                        k, loopListIndex, gameResultCount, groupNumber, chuanInt);
                calc.executor.execute(task);
            }
        }
    }

    private static int sumCounts(final ArrayList<int[]> list) {
        // Totals how many games were chosen across groups; an empty list gives 0.
        int result = 0;
        int selectValue = 0;
        if (list.size() > 0) {
            int i = 0;
            selectValue = 0;
            for (i = 0; i < list.size(); i++) {
                final int[] jiasuaArray = list.get(i);
                selectValue += jiasuaArray[1];
            }
        }
        result = selectValue;

        return result;
    }

    /**
     * 计算注数
     */
    private int computeCount(final ArrayList<int[]> selected, final int loopListIndex) {
        // Multiplies over groups the C(games taken, chosen) ways to pick games by count^chosen
        // option combinations; taken 3, chosen 2, count 2 gives 3 × 4 = 12.
        int result = 1;
        final ArrayList<int[]> loopList = calculator.loopLists.get(loopListIndex);

        for (int i = 0; i < selected.size(); i++) {
            final int countNumber = (loopList.get(i))[0];
            final int[] selectedIntArray3 = selected.get(i);

            int bNumber = 0;
            int cNumber = 1;
            // Raises the group's selection count to the chosen number by repeated multiplication;
            // chosen 0 leaves 1.
            while (bNumber < selectedIntArray3[1]) {
                bNumber++;
                cNumber *= countNumber;
            }

            long countValue = 0; // 此结果值
            final int mNumber1 = (loopList.get(i))[1];
            final int mNumber2 = (selected.get(i))[1];
            long bigCNumber1 = 1;
            long bigCNumber2 = 0;
            long bigCNumber3 = 1;

            if (mNumber2 == 0) {
                countValue = 1;
            } else {
                for (int j = 0; j < mNumber2; j++) {
                    bigCNumber1 *= (mNumber1 - j);
                }

                for (int j = 1; j <= mNumber2; j++) {
                    bigCNumber3 *= j;
                }

                bigCNumber2 = bigCNumber1 / bigCNumber3;
                countValue = bigCNumber2;
            }

            // Cast to int and multiplied in int, so counts past int range wrap.
            final int countIntNumber = (int) countValue;

            result *= countIntNumber * cNumber;
        }

        return result;
    }

    /**
     * Empty, since construction already did all the work.
     */
    @Override
    public final void run() {

    }
}
