/*
 * Loads quiz data through a single answer repository: the current question, the task list used by
 * the reward popup, and the result of a submitted option. Each success posts the response data to
 * its own LiveData. Each failure logs the message and sets a distinct code on codeLiveData: -11
 * for the question, -31 for the task and -21 for the submit.
 */
package com.gartenex.lite.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.network2.AnswerRepository;
import com.gartenex.lite.object.Answer;
import com.gartenex.lite.object.AnswerResult;
import com.gartenex.lite.object.GameTask;
import com.gartenex.lite.util.Logger;

import java.util.HashMap;

public class AnswerViewModel extends MvvmBaseViewModel {
    public MutableLiveData<Answer> question = new MutableLiveData<>();
    public MutableLiveData<AnswerResult> answerResult = new MutableLiveData<>();
    public MutableLiveData<GameTask> gameTask = new MutableLiveData<>();

    public HashMap<String, DisposableHolder> getServices() {
        // Builds the map on first use, holding the one repository under the key "answer".
        if (disposables.isEmpty()) disposables = createServiceMap(new AnswerRepository());
        return disposables;
    }

    public HashMap<String, DisposableHolder> createServiceMap(DisposableHolder... services) {
        HashMap<String, DisposableHolder> map = new HashMap<>();
        map.put("answer", services[0]);
        return map;
    }

    public void loadQuestion() {
        AnswerRepository repository = (AnswerRepository) getServices().get("answer");
        repository.fetchAnswer(new BaseObserver<BaseResponse<Answer>>(getServices().get("answer")) {
            @Override
            public void handleResult(BaseResponse<Answer> result) {
                // result.data is posted as is, even when null; showQuestion in the fragment
                // ignores a null question.
                question.setValue(result.data);
            }

            @Override
            public void handleError(Throwable throwable) {
                Logger.error(throwable.getMessage());
                codeLiveData.setValue(-11);
            }
        });
    }


    public void loadTask() {
        AnswerRepository repository = (AnswerRepository) getServices().get("answer");
        repository.fetchGameTask(new BaseObserver<BaseResponse<GameTask>>(getServices().get("answer")) {
            @Override
            public void handleResult(BaseResponse<GameTask> result) {
                // Posting the task updates the red dot and gives the reward list popup its data.
                gameTask.setValue(result.data);
            }

            @Override
            public void handleError(Throwable throwable) {
                Logger.error(throwable.getMessage());
                codeLiveData.setValue(-31);
            }
        });
    }

    /**
     * option is the 1-based position string built by the fragment, such as "1" for the first
     * option.
     */
    public void submitAnswer(String id, String option) {
        AnswerRepository repository = (AnswerRepository) getServices().get("answer");
        repository.submitAnswer(id, option, new BaseObserver<BaseResponse<AnswerResult>>(getServices().get("answer")) {
            @Override
            public void handleResult(BaseResponse<AnswerResult> result) {
                answerResult.setValue(result.data);
            }

            @Override
            public void handleError(Throwable throwable) {
                Logger.error(throwable.getMessage());
                codeLiveData.setValue(-21);
            }
        });
    }
}
