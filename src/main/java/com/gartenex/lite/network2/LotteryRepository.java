/*
 * Groups lottery and red-packet requests. Most methods create LotteryService from the
 * SignedApiClient singleton, while fetchRankList uses AppConfigService. Every method composes its
 * call with applyTransformer(observer) and returns void, so data reaches the caller only through
 * the observer. The paged methods take a page number from the caller but fix the page size at 15.
 */
package com.gartenex.lite.network2;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.network.SignedApiClient;
import com.gartenex.lite.network.service.AppConfigService;
import com.gartenex.lite.network.service.LotteryService;
import com.gartenex.lite.object.LotteryObject;
import com.gartenex.lite.object.LotteryRecordObject;
import com.gartenex.lite.object.LotteryRecordResponse;
import com.gartenex.lite.object.PageResponse;
import com.gartenex.lite.object.RankList;
import com.gartenex.lite.object.RedpacketObject;
import com.gartenex.lite.object.RewardRecordObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 抽奖仓库层：红包列表、中奖记录、抽奖记录、抽奖、排行榜。
 */
public class LotteryRepository extends DisposableHolder {

    /** 获取红包列表 */
    public void fetchRedpackets(BaseObserver<BaseResponse<ArrayList<RedpacketObject>>> observer) {
        SignedApiClient.getInstance().createService(LotteryService.class)
                .getRedpackets().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 获取中奖记录 */
    public void fetchRewardRecords(int page, BaseObserver<BaseResponse<PageResponse<RewardRecordObject>>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The page size is fixed at 15 and is not a parameter; callers can only choose the page.
        params.put("page_size", 15);
        SignedApiClient.getInstance().createService(LotteryService.class)
                .getRewardRecords(params).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 获取抽奖记录 */
    public void fetchLotteryRecords(int page, String unitId, BaseObserver<BaseResponse<LotteryRecordResponse>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // unit_id is put even when it is null; the HashMap keeps the null entry.
        params.put("unit_id", unitId);
        params.put("page", page);
        params.put("page_size", 15);
        SignedApiClient.getInstance().createService(LotteryService.class)
                .getLotteryRecords(params).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 按 unit_id 获取抽奖记录 */
    public void fetchLotteryRecord(String unitId, BaseObserver<BaseResponse<LotteryRecordObject>> observer) {
        // Single-record lookup keyed only by unit_id, with no paging parameters.
        HashMap<String, Object> params = new HashMap<>();
        params.put("unit_id", unitId);
        SignedApiClient.getInstance().createService(LotteryService.class)
                .getLotteryRecord(params).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 获取抽奖记录（无参数） */
    public void fetchLastLotteryRecord(BaseObserver<BaseResponse<LotteryRecordObject>> observer) {
        // Sends no parameters, unlike fetchLotteryRecord, which sends unit_id.
        SignedApiClient.getInstance().createService(LotteryService.class)
                .getLastLotteryRecord().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 获取红包详情 */
    public void fetchRedpacketDetail( int id, BaseObserver<BaseResponse<RedpacketObject>> observer) {
        HashMap<String,Object> params = new HashMap<>();
        // The int id is autoboxed to Integer in the Object-valued map.
        params.put("id",id);
        SignedApiClient.getInstance().createService(LotteryService.class)
                .getRedpacketDetail(params).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 执行抽奖 */
    public void drawLottery(BaseObserver<BaseResponse> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // Each call asks for exactly one draw; the count is fixed and not a parameter.
        params.put("num", 1);
        SignedApiClient.getInstance().createService(LotteryService.class)
                .drawLottery(params).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 获取抽奖列表 */
    public void fetchLotteryPrizes(BaseObserver<BaseResponse<ArrayList<LotteryObject>>> observer) {
        SignedApiClient.getInstance().createService(LotteryService.class)
                .getLotteryPrizes().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 获取排行榜 */
    public void fetchRankList(BaseObserver<BaseResponse<RankList>> observer) {
        // Uses AppConfigService rather than LotteryService, because the rank-list endpoint is
        // declared on that interface.
        SignedApiClient.getInstance().createService(AppConfigService.class)
                .getRankList().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }
}
