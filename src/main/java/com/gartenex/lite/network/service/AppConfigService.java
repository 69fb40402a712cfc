package com.gartenex.lite.network.service;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.object.Answer;
import com.gartenex.lite.object.AnswerResult;
import com.gartenex.lite.object.GameTask;
import com.gartenex.lite.object.RankList;
import com.gartenex.lite.object.Solitaire;
import com.gartenex.lite.object.SolitaireAnswerResult;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AppConfigService {

    @GET("answer")
    Observable<BaseResponse<Answer>> getAnswer();

    @POST("answer/submit")
    Observable<BaseResponse<AnswerResult>> submitAnswer(@Body HashMap<String, Object> params);

    @GET("answer/task")
    Observable<BaseResponse<GameTask>> getAnswerTask();

    @GET("rank")
    Observable<BaseResponse<RankList>> getRankList();

    @GET("idiom")
    Observable<BaseResponse<Solitaire>> getSolitaire();

    @POST("idiom/submit")
    Observable<BaseResponse<SolitaireAnswerResult>> submitSolitaireAnswer(@Body HashMap<String, Object> params);

    @GET("idiom/task")
    Observable<BaseResponse<GameTask>> getSolitaireTask();
}
