/*
 * Counts how many bets a betting ticket yields from per-game selection counts, chosen pass types
 * ("N串M") and optional dan games, and posts the running total with the multiplier to an Android
 * Handler. calculate resets all shared state and handles the no-pass and "单关" cases by simple
 * sums. Otherwise calcWithDan groups games by selection count and gives each pass to GroupTask,
 * which splits the pass size across those groups. LoopTask then adds the weighted counts into
 * totalNumber. The tasks write into groupsByIndex, groupResults, loopLists and chuanValues, so
 * calls on one instance must not overlap.
 */
package com.sylevo.betting;

import android.os.Handler;
import android.os.Message;

import com.zentarex.logging.FileLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BettingCalculator {
	private final String tag = "BettingCalculation";
	
	/**
	 * Filled lazily by getInstance; the constructor is public too, so other instances can exist.
	 */
	public static BettingCalculator instance;
	
	public int totalNumber = 0;
	public int selectSize = 0;
	
	/**
	 * Tasks are submitted here, but GroupTask and LoopTask do all their work in their
	 * constructors. Those run on the submitting thread before execute is reached, so every count
	 * is finished by the time calculate returns.
	 */
	ExecutorService executor = Executors.newCachedThreadPool();
	// 中转下标
	public ArrayList<ArrayList<HashMap<Integer, ArrayList<int[]>>>> groupsByIndex = new ArrayList<ArrayList<HashMap<Integer, ArrayList<int[]>>>>();
	/**
	 * Same shape as groupsByIndex but filled by LoopTask, with one entry per split produced in
	 * GroupTask.dispatchGroup.
	 */
	public ArrayList<ArrayList<HashMap<Integer, ArrayList<int[]>>>> groupResults = null;
	
	/**
	 * Maps a reduced pass size to the product of the dan games' selection counts. LoopTask
	 * multiplies each matching count by it and uses 1 when no entry exists.
	 */
	HashMap<Integer, Integer> chuanValues = new HashMap<Integer, Integer>();
	
	//chuan and its detail info.
	public ArrayList<ArrayList<int[]>> chuanSelections;
	/**
	 * Each split's [selection count, games taken] pairs, addressed by the index LoopTask records
	 * when it appends.
	 */
	ArrayList<ArrayList<int[]>> loopLists;
	
	/**
	 * Set when any dan selection is true; calculate resets it, so it never carries over between
	 * calls.
	 */
	private boolean hasDan = false;
	
	//倍数
	public int multiplier = 1;
	
	public BettingCalculator(){
		maxKey = -1;
		chuanSelections = new ArrayList<ArrayList<int[]>>();
		loopLists = new ArrayList<ArrayList<int[]>>();
		hasDan = false;
		chuanValues = new HashMap<Integer, Integer>();
		multiplier = 1;
		playType = 1;
	}
	
	public static BettingCalculator getInstance(){
		if(null == instance){
			instance = new BettingCalculator();
		}
		return instance;
	}
	
	/**
	 * Largest selection count seen across all dispatches since the last calculate; it sizes the
	 * level list in dispatchChuan.
	 */
	public int maxKey = -1;
	private int playType = 1;
	
	/**
	 * danGameSelections must hold no null (each element is unboxed) and be no longer than
	 * gameNumbers. Every chuanStr entry other than "单关" must begin with an integer before "串", or
	 * parseInt throws. Results arrive through notifyResult, possibly several times with a growing
	 * total.
	 */
	public final void calculate(int[] gameNumbers, ArrayList<String> chuanStr, 
			Boolean[] danGameSelections, int playType){
		
		
		// being initialized
		totalNumber = 0;
		groupsByIndex = new ArrayList<ArrayList<HashMap<Integer, ArrayList<int[]>>>>();
		groupResults = new ArrayList<ArrayList<HashMap<Integer, ArrayList<int[]>>>>();
		chuanValues = new HashMap<Integer, Integer>();
		maxKey = -1;
		chuanSelections = new ArrayList<ArrayList<int[]>>();
		loopLists = new ArrayList<ArrayList<int[]>>();
		hasDan = false;
		multiplier = 1;
		this.playType = playType;
		
		//复式是否选择了胆
		boolean isDan = false;
		for(Boolean b: danGameSelections){
			if(b){
				isDan = true;
			}
		}
		
		// With no pass type, any dan choice yields zero bets; otherwise each selection is its own
		// bet, so counts {2, 3} give 5.
		if(chuanStr.size() == 0 && isDan){//复式，选择了胆
			FileLogger.logDebug(tag, " chuan size 0,   dan in ");
			totalNumber = 0;
			notifyResult();
			return;
		}else if(chuanStr.size() == 0 && !isDan){//复式，没选择胆
			FileLogger.logDebug(tag, " chuan size 0,   dan out ");
			totalNumber = 0;
			for(int key: gameNumbers){
				totalNumber += key;
			}
			notifyResult();
			return;
		}
		//非单式
		for(int i:gameNumbers){
			FileLogger.logDebug(tag, " gameNumber" + i);
		}
		groupResults = new ArrayList<ArrayList<HashMap<Integer, ArrayList<int[]>>>>();
		
			boolean do_danguan = false;	
			for(String s: chuanStr){
					if(s.equals("单关")){
						do_danguan = true;
					}
				}
			// A "单关" entry anywhere in chuanStr overrides every other pass type.
			if(do_danguan){
				FileLogger.logDebug(tag, "is doing single calculation");
				addAndNotify(gameNumbers);
			}else{
				calcWithDan(gameNumbers, chuanStr, danGameSelections, true);
			}
	}	
	
	//玩法
	public HashMap<String, int[]> danPlays; 
	public HashMap<String, int[]> chuanPlays;
	public HashMap<String, int[]> dingPlays;
	public HashMap<String, int[]> standardPlays;
	
	/**
	 * shouldCalculate only gates the no-dan branch; the dan branch always dispatches.
	 */
	private void calcWithDan(int[] gameNumber, ArrayList<String> chuanStr, 
			Boolean[] danSelection, Boolean shouldCalculate){
		selectSize = gameNumber.length;
		FileLogger.logDebug(tag, "selectsize is " + selectSize);
		
		// Built once per instance. Each table maps a pass name to the sub-combination sizes
		// LoopTask counts: "3串4" → {3, 2} counts one 3-game and three 2-game combinations per
		// chosen set of three.
		if(null == danPlays){
				danPlays = new HashMap<String, int[]>();
				//定义胆拖.
				//2串1
				danPlays.put("2串1", new int[]{2});
				//3串1
				danPlays.put("3串1", new int[]{3});
				//3串3
				danPlays.put("3串3", new int[]{2});
				//3串4
				danPlays.put("3串4", new int[]{3, 2});
				
				//4串1
				danPlays.put("4串1", new int[]{4});
				//4串4
				danPlays.put("4串4", new int[]{3});
				//4串5
				danPlays.put("4串5", new int[]{4, 3});
				//4串6
				danPlays.put("4串6", new int[]{2});
				//4串11 
				danPlays.put("4串11", new int[]{4, 3, 2});
				
			
				//5串1
				danPlays.put("5串1", new int[]{5});
				//5串5
				danPlays.put("5串5", new int[]{4});
				//5串6
				danPlays.put("5串6", new int[]{5, 4});
				//5串10
				danPlays.put("5串10", new int[]{2});
				//5串16
				danPlays.put("5串16", new int[]{5, 4, 3});
				//5串20
				danPlays.put("5串20", new int[]{3, 2});
				//5串26
				danPlays.put("5串26", new int[]{5, 4, 3, 2});
				
				//6串1
				danPlays.put("6串1", new int[]{6});
				//6串6
				danPlays.put("6串6", new int[]{5});
				//6串7
				danPlays.put("6串7", new int[]{6, 5});
				//6串15
				danPlays.put("6串15", new int[]{2});
				//6串20
				danPlays.put("6串20", new int[]{3});
				//6串22
				danPlays.put("6串22", new int[]{6, 5, 4});
				//6串35
				danPlays.put("6串35", new int[]{3, 2});
				//6串42
				danPlays.put("6串42", new int[]{6, 5, 4, 3});
				//6串50
				danPlays.put("6串50", new int[]{4, 3, 2});
				//6串57
				danPlays.put("6串57", new int[]{6, 5, 4, 3, 2});
				
				//7串1
				danPlays.put("7串1", new int[]{7});
				//7串7
				danPlays.put("7串7", new int[]{6});
				//7串8
				danPlays.put("7串8", new int[]{7, 6});
				//7串21
				danPlays.put("7串21", new int[]{5});
				//7串35
				danPlays.put("7串35", new int[]{4});
				//7串120
				danPlays.put("7串120", new int[]{7, 6, 5, 4, 3, 2});
				//8串1
				danPlays.put("8串1", new int[]{8});
				//8串8
				danPlays.put("8串8", new int[]{7});
				//8串9
				danPlays.put("8串9", new int[]{8, 7});
				//8串28
				danPlays.put("8串28", new int[]{6});
				//8串56
				danPlays.put("8串56", new int[]{5});
				//8串70
				danPlays.put("8串70", new int[]{4});
				//8串247
				danPlays.put("8串247", new int[]{8, 7, 6, 5, 4, 3, 2});
				
				//9串1
				danPlays.put("9串1", new int[]{9});
				
			}
		
			if(null == chuanPlays){
				chuanPlays = new HashMap<String, int[]>();
				
				//普通串法。
				//2串1
				chuanPlays.put("2串1", new int[]{2});
				//2串3
				chuanPlays.put("2串3", new int[]{2, 1});
				//3串1
				chuanPlays.put("3串1", new int[]{3});
				//3串7
				chuanPlays.put("3串7", new int[]{3, 2, 1});
				//3串4
				chuanPlays.put("3串4", new int[]{3, 2});
				//4串1
				chuanPlays.put("4串1", new int[]{4});
				//4串5
				chuanPlays.put("4串5", new int[]{4, 3});
				//4串15
				chuanPlays.put("4串15", new int[]{4, 3, 2, 1});
				//4串11
				chuanPlays.put("4串11", new int[]{4, 3, 2});
				//5串1
				chuanPlays.put("5串1", new int[]{5});
				//5串6
				chuanPlays.put("5串6", new int[]{5, 4});
				//5串16
				chuanPlays.put("5串16", new int[]{5, 4, 3});
				//5串31
				chuanPlays.put("5串31", new int[]{5, 4, 3, 2, 1});
				//5串26
				chuanPlays.put("5串26", new int[]{5, 4, 3, 2});
				//6串1
				chuanPlays.put("6串1", new int[]{6});
				//6串7
				chuanPlays.put("6串7", new int[]{6, 5});
				//6串22
				chuanPlays.put("6串22", new int[]{6, 5, 4});
				//6串42
				chuanPlays.put("6串42", new int[]{6, 5, 4, 3});
				//6串57
				chuanPlays.put("6串57", new int[]{6, 5, 4, 3, 2});
				//6串63
				chuanPlays.put("6串63", new int[]{6, 5, 4, 3, 2, 1});
				//7串1
				chuanPlays.put("7串1", new int[]{7});
				//8串1
				chuanPlays.put("8串1", new int[]{8});
				//9串1
				chuanPlays.put("9串1", new int[]{9});
				//10串1
				chuanPlays.put("10串1", new int[]{10});
				//11串1
				chuanPlays.put("11串1", new int[]{11});
				//12串1
				chuanPlays.put("12串1", new int[]{12});
				//13串1
				chuanPlays.put("13串1", new int[]{13});
				//14串1
				chuanPlays.put("14串1", new int[]{14});
				//15串1
				chuanPlays.put("15串1", new int[]{15});
			}
			
			
			if(null == dingPlays){
				dingPlays = new HashMap<String, int[]>();
				
				//3串1
				dingPlays.put("3串1", new int[]{3});
				//4串1
				dingPlays.put("4串1", new int[]{4});
				//4串5
				dingPlays.put("4串5", new int[]{4, 3});
				//5串1
				dingPlays.put("5串1", new int[]{5});
				//5串6
				dingPlays.put("5串6", new int[]{5, 4});
				//5串16
				dingPlays.put("5串16", new int[]{5, 4, 3});
				//6串1
				dingPlays.put("6串1", new int[]{6});
				//6串7
				dingPlays.put("6串7", new int[]{6, 5});
				//6串22
				dingPlays.put("6串22", new int[]{6, 5, 4});
				//6串42
				dingPlays.put("6串42", new int[]{6, 5, 4, 3});
				//7串1
				dingPlays.put("7串1", new int[]{7});
				//8串1
				dingPlays.put("8串1", new int[]{8});
				//9串1
				dingPlays.put("9串1", new int[]{9});
				//10串1
				dingPlays.put("10串1", new int[]{10});
				//11串1
				dingPlays.put("11串1", new int[]{11});
				//12串1
				dingPlays.put("12串1", new int[]{12});
				//13串1
				dingPlays.put("13串1", new int[]{13});
				//14串1
				dingPlays.put("14串1", new int[]{14});
				//15串1
				dingPlays.put("15串1", new int[]{15});
			}
			
			// Whatever this leaves is replaced below by a shallow clone when playType is in 1–4,
			// 5–9 or 21–24. For any other playType it stays empty, so every lookup is null and no
			// pass is counted.
			if(null != standardPlays){
				standardPlays.clear();
			}else{
				standardPlays = new HashMap<String, int[]>();
			}
			
			if(playType>=1 && playType < 5){//胆拖
				standardPlays = (HashMap<String, int[]>) danPlays.clone();
			}else if(playType>4 && playType<10){//普通串法
				standardPlays = (HashMap<String, int[]>) chuanPlays.clone();
			}else if(playType>20 && playType<25){//顶包
				standardPlays = (HashMap<String, int[]>) dingPlays.clone();
			}
		
			
		ArrayList<Integer> danInGroup;
		ArrayList<Integer> danOutGroup;
		danInGroup = new ArrayList<Integer>();
		danOutGroup = new ArrayList<Integer>();
		
		HashMap<Integer, Integer> dispatchMap = new HashMap<Integer, Integer>();
		
		// split games into dan and dato group.
		for(int j = 0; j < danSelection.length; j++){
			if(danSelection[j]){
				hasDan = true;
				break;
			}
		}
		
		if(hasDan){
			// is doing dan calculation.
			for(int j = 0; j < danSelection.length; j++){
				if(danSelection[j]){
					danInGroup.add(gameNumber[j]);
				}else{
					danOutGroup.add(gameNumber[j]);
				}
			}
			
			//count the values of the dan-out group
			if(danOutGroup.size()>0)dispatchMap = countValues(danOutGroup);
			for(String s: chuanStr){
				// s indicate the type of chuan, such as 2串1 3串1 etc.
				// the following statement is for calculating bets number of 
				// choosing dan, for instance 2串1 when the select size is 3,
				// it means that the dan size is 1, we calculate the total bets
				// of choosing the one dan we pick and the rest two bets.
				int chuanInt = Integer.parseInt(s.split("串")[0]);
				// Dan games are in every bet, so only the remainder is chosen from the others.
				// "3串1" with one dan game becomes 2 and is looked up as "2串1"; a result of 0 or
				// less has no entry and adds nothing.
				int newChuanInt = chuanInt - danInGroup.size();
				
				// One game left: every dan combination pairs with any single other selection, so
				// dan counts [2] and others [3, 1] add 2 × (3 + 1) = 8.
				if(newChuanInt == 1){ //如果串数为1
					int dan_total_result = 1;
					for(Integer i: danInGroup){
						dan_total_result *= i;
					}
					
					int dato_total_result = 0;
					for(Integer i: danOutGroup){
						dato_total_result += i;
					}
					totalNumber = totalNumber + dan_total_result * dato_total_result;
					notifyResult();
					continue;
				}
				
				FileLogger.logDebug(tag, "danInGroup size "+danInGroup.size());
				FileLogger.logDebug(tag, "danOutGroup size "+danOutGroup.size());
				FileLogger.logDebug(tag, "new chuan int is " + newChuanInt);
				
				String newChuanType = newChuanInt + "串1"; 
				FileLogger.logDebug(tag, "chuan is " + newChuanType);
				
				// Only the reduced "N串1" name is looked up, so the original pass's second number
				// plays no part; a missing name skips the pass.
				int[] gameResultCount = standardPlays.get(newChuanType);
				if(gameResultCount != null){
					calcChuanValue(danInGroup, dispatchMap, gameResultCount, newChuanInt);
				}
			}
		}else{
			// not calculating for dan.
			for(int i = 0; i < selectSize; i++){
				danOutGroup.add(gameNumber[i]);
			}
			if(danOutGroup.size()>0)dispatchMap = countValues(danOutGroup);
			for(String s: chuanStr){
				// Without dan games the pass name is looked up as given, and its leading number is
				// how many games each split must take.
				int[] gameResultCount = standardPlays.get(s);
				int selectedKey = Integer.parseInt(s.split("串")[0]);
				
				FileLogger.logDebug(tag, "chuan " + s);
				// for calculating total chuan bets number.
				if(gameResultCount != null){
					if(shouldCalculate){
						dispatchChuan(dispatchMap, gameResultCount, selectedKey);
					}
				}
			}
		}
	}
	
	
	/**
	 * Groups games by selection count: counts [3, 1, 3] give {3: 2, 1: 1}, so equal-count games
	 * are enumerated as one class instead of one by one.
	 */
	private static HashMap<Integer, Integer> countValues(ArrayList<Integer> gameNumbers){
		HashMap<Integer, Integer> mapCount = new HashMap<Integer, Integer>();
		
		for(int i = 0; i < gameNumbers.size(); i++){
			int kGameNumber = gameNumbers.get(i);
			Integer value = mapCount.get(kGameNumber);
			
			int k = value != null ? value.intValue() : 0;
			if(value == null){
				mapCount.put(kGameNumber, 1);
			}else{
				mapCount.remove(kGameNumber);
				mapCount.put(kGameNumber, ++k);
			}
			FileLogger.logDebug("BettingCalculation", "key" + kGameNumber + "key value " + mapCount.get(kGameNumber));
		}
		
		return mapCount;
	}
	
	private void calcChuanValue(ArrayList<Integer> group, HashMap<Integer, Integer> mapCount, 
			int[] gameResultCount, int chuanInt){
		int chuanValue = 1;
		for(Integer i: group){
			chuanValue = chuanValue * i;
		}
		// Keyed by the reduced size, so passes reducing to the same size share one entry; the
		// product is the same for all of them within a call.
		chuanValues.put(chuanInt, chuanValue);
		FileLogger.logDebug("BettingCalculation", "chuanValue " +chuanInt);
		
		dispatchChuan(mapCount, gameResultCount, chuanInt);
	}
	
	/**
	 * Turns the count map into [selection count, number of games] pairs and starts GroupTask on
	 * them under a new groupsByIndex slot.
	 */
	private void dispatchChuan(HashMap<Integer, Integer> mapCount, int[] gameResultCount, 
			int chuanInt){
		// get all the keys in mapCount.
		Iterator<Integer> iter = mapCount.keySet().iterator(); 
		ArrayList<int[]> array = new ArrayList<int[]>();
		while (iter.hasNext()) { 
			int[] typeCount = new int[2];
			Integer i = iter.next();
			typeCount[0] = i;
			typeCount[1] = mapCount.get(i);
			FileLogger.logDebug("BettingCalculation", "key " + i + "||value" + typeCount[1]);
			
			if(typeCount[0] > maxKey){
				maxKey = typeCount[0];
			}
			array.add(typeCount);
		} 
		
		FileLogger.logDebug(tag, "mapCount "+maxKey);
		
		ArrayList<HashMap<Integer, ArrayList<int[]>>> loopGroupResult= new ArrayList<HashMap<Integer, ArrayList<int[]>>>();
		// One map per level. The number of distinct counts never exceeds the largest count when
		// every count is at least 1, so maxKey maps cover all levels only under that condition.
		for(int i = 0; i < maxKey; i++){
			HashMap<Integer, ArrayList<int[]>> map = new HashMap<Integer, ArrayList<int[]>>();
			loopGroupResult.add(map);
		}
		groupsByIndex.add(loopGroupResult);
		// Passed down so the tasks address their own level maps, because every dispatch appends to
		// the same list.
		int groupNumber = groupsByIndex.size() - 1;
		
		executor.execute(new GroupTask(this, new ArrayList<int[]>(), array, chuanInt, 
					gameResultCount, groupNumber));
	}	
	
	/**
	 * Each call sends a fresh Message, so the receiver sees intermediate totals and the last one
	 * carries the final count; nothing is sent while handler is null.
	 */
	public final void notifyResult(){
		Message result = new Message();
		result.arg1 = totalNumber;
		result.arg2 = multiplier;
		
		if(handler != null){
			handler.sendMessage(result);
		}
	}
	
	/**
	 * Each selection is one bet here, so the total is the sum of the counts.
	 */
	private void addAndNotify(int[] gameNumbers){
		for (int gameNum : gameNumbers) {
			totalNumber += gameNum;
		}
		notifyResult();
	}
	
	public Handler handler;
}
