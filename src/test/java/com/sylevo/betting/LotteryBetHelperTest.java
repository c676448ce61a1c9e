/*
 * Checks how LotteryBetHelper turns picked numbers into a bet count, both through countBets(map,
 * lottery byte, play byte) and through its per-game counters. Each pick is a map from a row key to
 * a list of zero-padded number strings built by balls and positions. The tests vary only how many
 * numbers each row holds, so every expected count can be worked out from row sizes alone.
 */
package com.sylevo.betting;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Vector;

import org.junit.Test;

/** 注数规则：选号组合成多少注。 */
public class LotteryBetHelperTest {

    /**
     * Builds count distinct numbers "01", "02", and so on; a count of 0 gives an empty row.
     */
    private static Vector<String> balls(int count) {
        Vector<String> v = new Vector<String>();
        for (int i = 1; i <= count; i++) {
            v.add(String.format("%02d", i));
        }
        return v;
    }

    /**
     * Keys the rows 0, 1, 2 and onward in argument order, so positions(2, 3, 4) gives rows holding
     * 2, 3 and 4 numbers.
     */
    private static HashMap<Integer, Vector<String>> positions(int... sizes) {
        HashMap<Integer, Vector<String>> map = new HashMap<Integer, Vector<String>>();
        for (int i = 0; i < sizes.length; i++) {
            map.put(i, balls(sizes[i]));
        }
        return map;
    }

    @Test
    public void shuangseqiuMultipleIsRedCombinationsTimesBlue() {
        // 7 red + 2 blue: C(7,6) * 2 = 14; 5 red form no bet.
        assertEquals(14, LotteryBetHelper.countShuangSeDale(7, 2));
        assertEquals(0, LotteryBetHelper.countShuangSeDale(5, 1));
        HashMap<Integer, Vector<String>> pick = new HashMap<Integer, Vector<String>>();
        pick.put(0, balls(7));
        // For lottery 3, play 1, red picks go under key 0 and blue picks under key 10.
        pick.put(10, balls(2));
        assertEquals(14, LotteryBetHelper.countBets(pick, (byte) 3, (byte) 1));
    }

    @Test
    public void shuangseqiuDanTuoPicksTheRestFromTuo() {
        // 2 dan, 5 tuo, 3 blue: C(5,4) * 3 = 15; dan + tuo under 6 gives 0.
        HashMap<Integer, Vector<String>> pick = new HashMap<Integer, Vector<String>>();
        pick.put(0, balls(2));
        pick.put(1, balls(5));
        pick.put(10, balls(3));
        // Dan reds go under key 0, tuo reds under key 1 and blue under key 10; play 2 reads the
        // rows this way.
        assertEquals(15, LotteryBetHelper.countBets(pick, (byte) 3, (byte) 2));
        pick.put(1, balls(3));
        assertEquals(0, LotteryBetHelper.countShuangSeDanTuo(pick));
    }

    @Test
    public void daletouMultipleIsFiveOfRedTimesTwoOfBlue() {
        // C(7,5) = 21 red sets times C(3,2) = 3 blue pairs gives 63; a single blue ball cannot
        // form a pair, so the count is 0.
        assertEquals(63, LotteryBetHelper.countDaleBets(7, 3));
        assertEquals(0, LotteryBetHelper.countDaleBets(7, 1));
    }

    @Test
    public void fucai3dPlayTypes() {
        // 直选: product of the positions; 组三: C(n,2)*2; 组六: C(n,3).
        assertEquals(24, LotteryBetHelper.countBets(positions(2, 3, 4), (byte) 2, (byte) 1));
        assertEquals(6, LotteryBetHelper.countBets(positions(3), (byte) 2, (byte) 3));
        assertEquals(4, LotteryBetHelper.countBets(positions(4), (byte) 2, (byte) 4));
    }

    @Test
    public void positionalLotteriesMultiplyTheirRows() {
        // 七星彩: 7 rows, one row with 3 numbers gives 3; 时时彩 2 x 2 x 1 gives 4.
        assertEquals(3, LotteryBetHelper.countBets(positions(1, 1, 3, 1, 1, 1, 1), (byte) 6, (byte) 6));
        // An empty row makes the product 0, so a single row without a number voids the whole
        // ticket.
        assertEquals(0, LotteryBetHelper.countBets(positions(1, 1, 0, 1, 1, 1, 1), (byte) 6, (byte) 6));
        assertEquals(4, LotteryBetHelper.countBets(positions(2, 2, 1), (byte) 0, (byte) 0));
    }

    @Test
    public void pk10SingleTypesCountOneBetWhenEveryPositionIsPicked() {
        // 28..37 have 1..10 positions (type 41), 38..40 have 2..4 (type 42).
        assertEquals(1, LotteryBetHelper.countBets(positions(1, 1), (byte) 29, (byte) 41));
        assertEquals(1, LotteryBetHelper.countBets(positions(1, 1, 1), (byte) 39, (byte) 42));
    }
}
