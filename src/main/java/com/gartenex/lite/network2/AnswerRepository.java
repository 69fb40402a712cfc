/*
 * Wraps three AppConfigService calls for the quiz flow. Every call goes through the
 * SignedApiClient singleton and its applyTransformer(observer), so each method returns void and
 * results reach the observer passed in. Only submitAnswer sends parameters.
 */
package com.gartenex.lite.network2;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.network.SignedApiClient;
import com.gartenex.lite.network.service.AppConfigService;
import com.gartenex.lite.object.Answer;
import com.gartenex.lite.object.AnswerResult;
import com.gartenex.lite.object.GameTask;

import java.util.HashMap;

/**
 * 答题仓库层：获取题目、提交答案、获取答题任务。
 */
public class AnswerRepository extends DisposableHolder {

    /** 获取答题题目 */
    public void fetchAnswer(BaseObserver<BaseResponse<Answer>> observer) {
        SignedApiClient.getInstance().createService(AppConfigService.class)
                .getAnswer().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 提交答案 */
    public void submitAnswer(String id, String answer, BaseObserver<BaseResponse<AnswerResult>> observer) {
        // id and answer are put as given; a null value is kept in the HashMap rather than dropped
        // here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("answer", answer);
        SignedApiClient.getInstance().createService(AppConfigService.class)
                .submitAnswer(params).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 获取答题任务 */
    public void fetchGameTask(BaseObserver<BaseResponse<GameTask>> observer) {
        SignedApiClient.getInstance().createService(AppConfigService.class)
                .getAnswerTask().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }
}
