/*
 * Holds the task screen's data and loads it through TaskRepository. Results are stored in public
 * fields and announced by setting an integer code on codeLiveData, which the fragment reads back.
 * loadTaskList builds the sign-day list and the daily and single task lists. signIn and
 * receiveReward change state on the server and then reload or patch those lists. Repositories come
 * from a lazily built map keyed "task" and "user".
 */
package com.gartenex.lite.ui.task;

import com.gartenex.lite.R;
import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.util.Analytics;
import com.gartenex.lite.util.Logger;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.network2.TaskRepository;
import com.gartenex.lite.network2.UserApi;
import com.gartenex.lite.object.BannerObject;
import com.gartenex.lite.object.RedpacketObject;
import com.gartenex.lite.object.TaskHomeResponse;
import com.gartenex.lite.object.TaskObject;
import com.gartenex.lite.object.TaskSignObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskViewModel extends MvvmBaseViewModel {
    /**
     * Today's sign state, taken from uSign or a default, with hasNeedAd set to true.
     */
    public TaskSignObject signInfo;
    /**
     * The sign day placed after the first six; later days overwrite it, and it is not cleared
     * between loads.
     */
    public TaskSignObject bonusSign;
    public List<TaskSignObject> signList = new ArrayList<>();
    public List<BannerObject> bannerList = new ArrayList<>();
    public List<TaskObject> dailyTasks = new ArrayList<>();
    public List<TaskObject> singleTasks = new ArrayList<>();
    /**
     * Set only by receiveReward, for the fragment's reward popup.
     */
    public RedpacketObject redpacket;

    /**
     * Builds three fixed banners locally without a request. Entries are appended without clearing
     * bannerList, so each call adds three more.
     */
    public void loadBanners() {
        BannerObject solitaireBanner = new BannerObject();
        solitaireBanner.name = "猜成语接龙";
        solitaireBanner.label = "赚猫粮";
        solitaireBanner.resId = R.drawable.banner_task_solitaire;
        solitaireBanner.id = "1";

        BannerObject answerBanner = new BannerObject();
        answerBanner.name = "答题游戏";
        answerBanner.label = "赚猫粮";
        answerBanner.resId = R.drawable.banner_task_answer;
        answerBanner.id = "2";

        BannerObject gameBanner = new BannerObject();
        gameBanner.name = "玩游戏";
        gameBanner.label = "赚猫粮";
        gameBanner.resId = R.drawable.banner_task_game;
        gameBanner.id = "3";
        bannerList.add(solitaireBanner);
        bannerList.add(answerBanner);
        bannerList.add(gameBanner);

        this.codeLiveData.setValue(10000);
    }

    // 领奖
    public void receiveReward(boolean daily, int position, String name) {
        HashMap<String, DisposableHolder> map = getServices();
        TaskRepository repository = (TaskRepository) map.get("task");

        // The fragment has already shown a progress dialog, which is dismissed on both success and
        // error.
        repository.receiveTaskReward(name, new BaseObserver<BaseResponse<TaskObject.ReceiveBean>>(getServices().get("task")) {
            @Override
            public void handleResult(BaseResponse<TaskObject.ReceiveBean> result) {
                  ProgressDialogHelper.dismissProgressDialog();
                  if(result == null || result.data == null){
                      return;
                  }
                  // Position must be a valid index into the list chosen by the flag, as taken from
                  // that adapter's click.
                  List<TaskObject> list = daily ? dailyTasks : singleTasks;
                  list.get(position).receive = result.data;

                  redpacket = new RedpacketObject();
                  redpacket.reward = result.data.num;
                  redpacket.hasNeedAd = false;
                  // 10004 is set first so the popup opens; then the claimed task is marked
                  // "receive" and 10002 redraws the lists. LiveData.setValue needs the main
                  // thread.
                  codeLiveData.setValue(10004);

                  if(daily){
                      dailyTasks.get(position).uTask.status = "receive";
                      codeLiveData.setValue(10002);
                  }else{
                      singleTasks.get(position).uTask.status = "receive";
                      codeLiveData.setValue(10002);
                  }
            }

            @Override
            public void handleError(Throwable t) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        });
    }

    public void loadTaskList() {
        HashMap<String, DisposableHolder> map = getServices();
        TaskRepository repository = (TaskRepository) map.get("task");

        // A null result or null data still sets 10002, so the fragment redraws from the lists it
        // already has.
        repository.fetchTaskHome( new BaseObserver<BaseResponse<TaskHomeResponse>>(getServices().get("task")) {
            @Override
            public void handleResult(BaseResponse<TaskHomeResponse> result) {
                Logger.error("====getTaskList","onSuccess");
                ProgressDialogHelper.dismissProgressDialog();

                if(result != null && result.data != null){
                    // The sign list is rebuilt only when the response carries a list of days.
                    if(result.data.sign != null && result.data.sign.extra != null && result.data.sign.extra.list != null){
                        TaskSignObject uSign = result.data.sign.uSign;
                        // With no uSign, the user counts as on day 1 and not yet signed.
                        if(uSign == null){
                            uSign = new TaskSignObject();
                            uSign.status = "ing";
                            uSign.num = 1;
                        }
                        signList.clear();
                        for(int i = 0; i < result.data.sign.extra.list.size(); i++){
                            TaskSignObject signObject = result.data.sign.extra.list.get(i);
                            signObject.completeDay = uSign.num;
                            signObject.turn = String.valueOf(i + 1);

                            // With uSign.num 3 and status "ing", days 1 and 2 are completed and
                            // day 3 is current but not completed. Any other status marks day 3
                            // completed, and days 4 onward stay uncompleted.
                            if((i + 1) < uSign.num){
                                signObject.isCompleted = true;
                            }else if((i + 1) == uSign.num){
                                signObject.isCurrentDay = true;
                                if(uSign.status.equals("ing")){
                                    signObject.isCompleted = false;
                                }else{
                                    signObject.isCompleted = true;
                                }
                            }else{
                                signObject.isCompleted = false;
                            }

                            // The first six days fill signList; every day after that replaces
                            // bonusSign, so the last one wins.
                            if(signList.size() < 6){
                                signList.add(signObject);
                            }else{
                                bonusSign = signObject;
                            }
                        }
                        signInfo = uSign;
                        signInfo.hasNeedAd = true;
                        codeLiveData.setValue(10001);
                    }

                    // Each task list is replaced only when its field is present; otherwise the old
                    // entries stay.
                    if(result.data.daily != null){
                        dailyTasks.clear();
                        dailyTasks.addAll(result.data.daily);
                    }

                    if(result.data.single != null){
                        singleTasks.clear();
                        singleTasks.addAll(result.data.single);
                    }
                }
                codeLiveData.setValue(10002);
            }

            @Override
            public void handleError(Throwable t) {
                Logger.error("====getTaskList","onFailure");
                Analytics.reportException(t);
                ProgressDialogHelper.dismissProgressDialog();
            }
        });
    }

    public HashMap<String, DisposableHolder> getServices() {
        // The map is built on first use, and again whenever disposables is empty.
        if (disposables.isEmpty()) disposables = createServiceMap(new TaskRepository(),new UserApi());
        return disposables;
    }

    public void signIn() {
        HashMap<String, DisposableHolder> map = getServices();
        TaskRepository repository = (TaskRepository) map.get("task");
        repository.fetchSignStatus( new BaseObserver<BaseResponse<TaskSignObject>>(getServices().get("task")) {
            @Override
            public void handleResult(BaseResponse<TaskSignObject> result) {
                  // The response body is not read. Both outcomes reload the task list, but only
                  // success sets 10003 so the fragment refreshes the balance.
                  loadTaskList();
                  codeLiveData.setValue(10003);
            }

            @Override
            public void handleError(Throwable t) {
                loadTaskList();
            }
        });
    }

    /**
     * Needs at least two services: the first is stored as "task" and the second as "user".
     */
    public HashMap<String, DisposableHolder> createServiceMap(DisposableHolder... services) {
        HashMap<String, DisposableHolder> serviceMap = new HashMap<>();
        serviceMap.put("task", services[0]);
        serviceMap.put("user", services[1]);
        return serviceMap;
    }
}
