/*
 * Follows the same pattern as AnswerRepository, but for the solitaire endpoints of
 * AppConfigService. fetchSolitaire and fetchSolitaireTask send nothing, and submitSolitaireAnswer
 * sends id and answer. Each method composes its call with SignedApiClient's
 * applyTransformer(observer) and returns nothing.
 */
package com.gartenex.lite.network2;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.network.SignedApiClient;
import com.gartenex.lite.network.service.AppConfigService;
import com.gartenex.lite.object.GameTask;
import com.gartenex.lite.object.Solitaire;
import com.gartenex.lite.object.SolitaireAnswerResult;

import java.util.HashMap;

/**
 * Solitaire 仓库层：获取题目、提交答案、获取任务。
 */
public class SolitaireRepository extends DisposableHolder {

    /** 获取 Solitaire 题目 */
    public void fetchSolitaire(BaseObserver<BaseResponse<Solitaire>> observer) {
        SignedApiClient.getInstance().createService(AppConfigService.class)
                .getSolitaire().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 提交 Solitaire 答案 */
    public void submitSolitaireAnswer(String id, String answer,
                                       BaseObserver<BaseResponse<SolitaireAnswerResult>> observer) {
        // Uses the same id and answer keys as AnswerRepository.submitAnswer; only the endpoint and
        // the result type differ.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("answer", answer);
        SignedApiClient.getInstance().createService(AppConfigService.class)
                .submitSolitaireAnswer(params).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 获取 Solitaire 任务 */
    public void fetchSolitaireTask(BaseObserver<BaseResponse<GameTask>> observer) {
        SignedApiClient.getInstance().createService(AppConfigService.class)
                .getSolitaireTask().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }
}
