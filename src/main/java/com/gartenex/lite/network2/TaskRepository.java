/*
 * Sends task-center requests through the TaskService created from the SignedApiClient singleton.
 * Each method composes its call with applyTransformer(observer) and returns void, so the home
 * data, the claim result or the sign status reaches the given observer.
 */
package com.gartenex.lite.network2;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.network.SignedApiClient;
import com.gartenex.lite.network.service.TaskService;
import com.gartenex.lite.object.TaskHomeResponse;
import com.gartenex.lite.object.TaskObject;
import com.gartenex.lite.object.TaskSignObject;

import java.util.HashMap;

/**
 * 任务仓库层：任务首页数据、领取任务奖励、签到状态。
 */
public class TaskRepository extends DisposableHolder {

    /** 获取任务首页数据 */
    public void fetchTaskHome(BaseObserver<BaseResponse<TaskHomeResponse>> observer) {
        SignedApiClient.getInstance().createService(TaskService.class)
                .getTaskHome().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 领取任务奖励 */
    public void receiveTaskReward(String taskName, BaseObserver<BaseResponse<TaskObject.ReceiveBean>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The task is identified to the server by its name under the key "name", not by a numeric
        // id.
        params.put("name", taskName);
        SignedApiClient.getInstance().createService(TaskService.class)
                .receiveTaskReward(params).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 获取签到状态 */
    public void fetchSignStatus(BaseObserver<BaseResponse<TaskSignObject>> observer) {
        SignedApiClient.getInstance().createService(TaskService.class)
                .getSignStatus().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }
}
