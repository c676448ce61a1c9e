/*
 * Passes a binary answer to the parser that matches its message id. The single static read
 * switches on the id and returns at once from the matching case. Each case hands the stream and
 * the same id to one class's static parser, so a parser that serves several ids can tell them
 * apart by the id it receives. An id that no case names falls to default and gets null, and
 * nothing is read from the stream.
 */
package com.sylevo.response;

import com.sylevo.api.response.BonusOptimizeResponse;
import com.sylevo.app.response.DurationResponse;
import com.sylevo.app.ticket.BetRecordInfo;
import com.sylevo.app.ticket.BuyTogetherList;
import com.sylevo.app.ticket.JointBuyLaunchInfo;
import com.sylevo.app.ticket.PassDataResponse;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.caibo.model.FollowList;
import com.sylevo.caibo.model.UnionPayBalance;
import com.sylevo.core.response.StatusResult;
import com.sylevo.lottery.bet.HeartbeatReply;
import com.sylevo.lottery.bet.IssueCheckReply;
import com.sylevo.lottery.bet.IssueListReply;
import com.sylevo.lottery.bet.MatrixReply;
import com.sylevo.lottery.bet.RealInfoReply;
import com.sylevo.lottery.bet.RealInfoResponse;
import com.sylevo.lottery.bet.RechargeResult;
import com.sylevo.lottery.response.CaiJinBaoBuyedResponse;
import com.sylevo.lottery.response.CaiJinBaoNotBuyResponse;

import java.io.DataInputStream;

/**
 * Finds the reader of a binary answer by its message id (the request's command code plus 1000)
 * and hands the stream, read past the id, to that class's parser.
 */
public final class AnswerReader {

	/** The parsed answer, or null when no reader knows the id or the reader gives none. */
	public static Object read(DataInputStream in, short id) {
		// Every case returns directly, so nothing falls through into a second parser. Where labels
		// are stacked (2118, 2125 and 2417, for example), those ids all reach one parser.
		switch (id) {
		case 2550:
			return RealInfoReply.parse(in, id);
		case 2118:
		case 2125:
		case 2417:
			// RechargeResult is reached from three ids and gets the id unchanged, so any split
			// between the three answers happens inside its parse.
			return RechargeResult.parse(in, id);
		case 2563:
			return IssueListReply.parse(in, id);
		case 2555:
			return MatrixReply.parse(in, id);
		case 2566:
			return RealInfoResponse.parse(in, id);
		case 2561:
			return IssueCheckReply.parse(in, id);
		case 2103:
		case 2560:
			// Two ids lead to the same HeartbeatReply parser.
			return HeartbeatReply.parse(in, id);
		case 2539:
			return JointBuyLaunchInfo.parse(in, id);
		case 2571:
			return BetRecordInfo.parse(in, id);
		case 2603:
			return BuyTogetherList.parse(in, id);
		case 2559:
			return PassDataResponse.parse(in, id);
		case 2549:
			return PassIssueResult.parse(in, id);
		case 2027:
		case 2570:
		case 2580:
			// Three ids (2027, 2570 and 2580) share BetRecordListResponse. BetRecordList at 2551
			// is a different class.
			return BetRecordListResponse.parse(in, id);
		case 2590:
			return PhoneRechargeResponse.parse(in, id);
		case 2621:
			return AddBankcardResponse.parse(in, id);
		case 2049:
		case 2545:
			return BettingGameInfo.parse(in, id);
		case 2594:
			return MyZhuihaoRecordResponse.parse(in, id);
		case 2450:
			return AlipayInfo.parse(in, id);
		case 2451:
			return AlipayRecord.parse(in, id);
		case 2581:
			return MostZhuiqiResponse.parse(in, id);
		case 2610:
			return JifenDetailsResponse.parse(in, id);
		case 2585:
			return LotteryIssueResponse.parse(in, id);
		case 2446:
			return PassIssueList.parse(in, id);
		case 2620:
			return BankCardListResponse.parse(in, id);
		case 2425:
			return RechargeRecordList.parse(in, id);
		case 2592:
			return RechargeControlResponse.parse(in, id);
		case 2576:
			return MyHeMaiList.parse(in, id);
		case 2583:
			return GcHallLotteryList.parse(in, id);
		case 2617:
			return BaiduRechargeResponse.parse(in, id);
		case 2604:
			return LianlianPayResponse.parse(in, id);
		case 2574:
			return SimpleResultResponse.parse(in, id);
		case 2557:
			return AccountSkimInfo2.parse(in, id);
		case 2535:
		case 2558:
		case 2618:
			// JineFanweiResponse serves three ids, so one amount-range layout is read for each of
			// them.
			return JineFanweiResponse.parse(in, id);
		case 2601:
			return RaffleCountResponse.parse(in, id);
		case 2616:
			return WeixinRechargeResponse.parse(in, id);
		case 2595:
			return MyZhuihaoRecordDetailResponse.parse(in, id);
		case 2578:
			// SysTimeResponse2578 and SysTimeResponse2572 are separate classes, each chosen only
			// by the id in its name.
			return SysTimeResponse2578.parse(in, id);
		case 2613:
			return WowRechargeResponse.parse(in, id);
		case 2404:
			return WithdrawList.parse(in, id);
		case 2579:
			return ReturnResult.parse(in, id);
		case 2575:
			return ModifyPasswordResponse.parse(in, id);
		case 2544:
			return ResponseRealInfo.parse(in, id);
		case 2611:
			return JifenPrizeListResponse.parse(in, id);
		case 2409:
			return WithdrawInfo.parse(in, id);
		case 2562:
			return UmpParamData.parse(in, id);
		case 2598:
			return RaffleResponse.parse(in, id);
		case 2572:
			return SysTimeResponse2572.parse(in, id);
		case 2623:
			return AntiAddictionResponse.parse(in, id);
		case 2600:
			return WinRaffleResponse.parse(in, id);
		case 2548:
			return PrizePoolInfo.parse(in, id);
		case 2553:
			return StatusResponse.parse(in, id);
		case 2622:
			return SetDefaultBankCardResult.parse(in, id);
		case 2567:
			return AccountSkimInfo.parse(in, id);
		case 2410:
			return WithdrawStatus.parse(in, id);
		case 2551:
			return BetRecordList.parse(in, id);
		case 2612:
			return JifenChangeResponse.parse(in, id);
		case 2556:
			// FollowList is the only reader reached through parseFromStream instead of parse. It
			// still takes the same stream and id.
			return FollowList.parseFromStream(in, id);
		case 2552:
			return UnionPayBalance.parse(in, id);
		case 2423:
			return AccountBalanceInfo.parse(in, id);
		case 2588:
			return BonusOptimizeResponse.parse(in, id);
		case 2105:
			return StatusResult.parse(in, id);
		case 2573:
			return DurationResponse.parse(in, id);
		case 2605:
			return CaiJinBaoNotBuyResponse.parse(in, id);
		case 2606:
			return CaiJinBaoBuyedResponse.parse(in, id);
		default:
			// An unknown id returns null without reading the answer's body, so those bytes stay
			// unread in the stream.
			return null;
		}
	}
}
