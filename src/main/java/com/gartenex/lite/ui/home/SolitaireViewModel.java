/*
 * Fetches the puzzle and the task info, and submits answers, through one SolitaireRepository. Each
 * response's data is posted to its own LiveData for SolitaireFragment to observe. Every request
 * builds a BaseObserver tied to that same repository, taken from the lazily built service map. A
 * failure is logged and turned into its own negative code on codeLiveData: -11 for the puzzle, -31
 * for the task and -21 for a submitted answer.
 */
package com.gartenex.lite.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.network2.SolitaireRepository;
import com.gartenex.lite.object.GameTask;
import com.gartenex.lite.object.Solitaire;
import com.gartenex.lite.object.SolitaireAnswerResult;
import com.gartenex.lite.util.Logger;

import java.util.HashMap;

/**
 * Holds the current puzzle, the last answer result and task info for SolitaireFragment.
 * submitAnswer takes the puzzle id as id and the 1-based option number as answer.
 */
public class SolitaireViewModel extends MvvmBaseViewModel {


    /**
     * Holds the current puzzle. Besides loadSolitaire, SolitaireFragment also sets it to the next
     * puzzle carried in an answer result.
     */
    public MutableLiveData<Solitaire> solitaireLiveData = new MutableLiveData<>();

    //答题结果
    public MutableLiveData<SolitaireAnswerResult> answerResultLiveData = new MutableLiveData<>();
    //任务信息
    public MutableLiveData<GameTask> taskLiveData = new MutableLiveData<>();

    /**
     * Built once and kept in disposables, so the repository called and the one handed to its
     * BaseObserver are the same instance, disposed when the view model is cleared.
     */
    public HashMap<String, DisposableHolder> getServiceMap() {
        if (disposables.isEmpty()) disposables = createServiceMap(new SolitaireRepository());
        return disposables;
    }

    /**
     * Only the first argument is used, stored under "solitaire"; calling with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public HashMap<String, DisposableHolder> createServiceMap(DisposableHolder... services) {
        HashMap<String, DisposableHolder> serviceMap = new HashMap<>();
        serviceMap.put("solitaire", services[0]);
        return serviceMap;
    }

    /**
     * 加载接龙题目
     */
    public void loadSolitaire() {
        ((SolitaireRepository) getServiceMap().get("solitaire")).fetchSolitaire(new BaseObserver<BaseResponse<Solitaire>>(getServiceMap().get("solitaire")) {
            @Override
            public void handleError(Throwable e) {
                Logger.error(e.getMessage());
                codeLiveData.setValue(-11);
            }

            @Override
            public void handleResult(BaseResponse<Solitaire> result) {
                // result.data is posted even when it is null; showSolitaire ignores a null puzzle.
                solitaireLiveData.setValue(result.data);
            }
        });
    }

    /**
     * 加载任务
     */
    public void loadTask() {
        ((SolitaireRepository) getServiceMap().get("solitaire")).fetchSolitaireTask(new BaseObserver<BaseResponse<GameTask>>(getServiceMap().get("solitaire")) {
            @Override
            public void handleError(Throwable e) {
                Logger.error(e.getMessage());
                codeLiveData.setValue(-31);
            }

            @Override
            public void handleResult(BaseResponse<GameTask> result) {
                // A null task is posted as is, and updateTaskVisibility then changes nothing.
                taskLiveData.setValue(result.data);
            }
        });
    }

    /**
     * 提交答案
     */
    public void submitAnswer(String id, String answer) {
        ((SolitaireRepository) getServiceMap().get("solitaire")).submitSolitaireAnswer(id, answer, new BaseObserver<BaseResponse<SolitaireAnswerResult>>(getServiceMap().get("solitaire")) {
            @Override
            public void handleError(Throwable e) {
                Logger.error(e.getMessage());
                // SolitaireFragment maps -21 to dismissing the progress dialog it opened before
                // submitting.
                codeLiveData.setValue(-21);
            }

            @Override
            public void handleResult(BaseResponse<SolitaireAnswerResult> result) {

                // The fragment observes this, dismisses its progress dialog and opens the result
                // popup.
                answerResultLiveData.setValue(result.data);
            }
        });
    }
}
