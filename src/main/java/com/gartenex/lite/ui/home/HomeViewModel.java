/*
 * Holds home-screen state for red packets, lottery prizes, the last lottery record and a rank
 * list, all fetched through the lottery repository registered under "redpacket". Each successful
 * load stores its data in a public field and signals a code on codeLiveData: 10000 packets, 10002
 * countdown tick, 10003 opened packet, 10004 prizes, 10005 reward, 10007 draw, 10008 ranks and
 * 10009 last record. A ticking timer is started after each packet load. It lowers each packet's
 * positive countdown by one per tick and stops once no countdown is left above zero. Drawing
 * reloads the prizes, and opening a packet reloads the packet list, which restarts the timer.
 */
package com.gartenex.lite.ui.home;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.network2.LotteryRepository;
import com.gartenex.lite.network2.UserApi;
import com.gartenex.lite.object.LotteryObject;
import com.gartenex.lite.object.LotteryRecordObject;
import com.gartenex.lite.object.RankList;
import com.gartenex.lite.object.RedpacketObject;
import com.gartenex.lite.util.IntervalTimer;
import com.gartenex.lite.util.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeViewModel extends MvvmBaseViewModel {

    public RedpacketObject currentRedpacket;
    public List<RedpacketObject> redpackets = new ArrayList<>();
    private IntervalTimer countdown;
    public List<LotteryObject> lotteries = new ArrayList<>();
    public LotteryRecordObject lotteryRecord;
    public RankList rankList;

    public HashMap<String, DisposableHolder> getServices() {
        // Builds the map on first use; the arguments must stay in this order because
        // createServiceMap reads them by index.
        if (disposables.isEmpty()) disposables = createServiceMap(new LotteryRepository(), new UserApi());
        return disposables;
    }

    public HashMap<String, DisposableHolder> createServiceMap(DisposableHolder... services) {
        HashMap<String, DisposableHolder> map = new HashMap<>();
        // Index 0 must be the lottery repository and index 1 the user API, since every load casts
        // the "redpacket" entry to LotteryRepository.
        map.put("redpacket", services[0]);
        map.put("user", services[1]);
        return map;
    }

    /**
     * Does nothing when no timer is running, so it can be called repeatedly.
     */
    public void stopCountdown() {
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
    }

    /**
     * 拉取红包列表
     */
    public void loadRedpackets() {
        LotteryRepository repository = (LotteryRepository) getServices().get("redpacket");
        repository.fetchRedpackets(new BaseObserver<BaseResponse<ArrayList<RedpacketObject>>>(getServices().get("redpacket")) {
            @Override
            public void handleResult(BaseResponse<ArrayList<RedpacketObject>> result) {
                // A null result keeps the old list and sends no code, and the empty error handler
                // leaves state unchanged on failure.
                if (result != null && result.data != null) {
                    redpackets.clear();
                    redpackets.addAll(result.data);
                    startCountdown();
                    codeLiveData.setValue(10000);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
            }
        });
    }

    public void loadLotteries() {
        LotteryRepository repository = (LotteryRepository) getServices().get("redpacket");
        repository.fetchLotteryPrizes(new BaseObserver<BaseResponse<ArrayList<LotteryObject>>>(getServices().get("redpacket")) {
            @Override
            public void handleResult(BaseResponse<ArrayList<LotteryObject>> result) {
                ProgressDialogHelper.dismissProgressDialog();
                if (result != null && result.data != null) {
                    lotteries.clear();
                    lotteries.addAll(result.data);
                    codeLiveData.setValue(10004);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        });
    }

    public void loadLotteryRecord() {
        LotteryRepository repository = (LotteryRepository) getServices().get("redpacket");
        repository.fetchLastLotteryRecord(new BaseObserver<BaseResponse<LotteryRecordObject>>(getServices().get("redpacket")) {
            @Override
            public void handleResult(BaseResponse<LotteryRecordObject> result) {
                if (result != null && result.data != null) {
                    lotteryRecord = result.data;
                    // The stored record is marked lucky before 10009 is sent, which separates it
                    // from a fresh draw's 10007.
                    lotteryRecord.isLucky = true;
                    codeLiveData.setValue(10009);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        });
    }

    public void loadRankList() {
        LotteryRepository repository = (LotteryRepository) getServices().get("redpacket");
        repository.fetchRankList(new BaseObserver<BaseResponse<RankList>>(getServices().get("redpacket")) {
            @Override
            public void handleResult(BaseResponse<RankList> result) {
                if (result != null && result.data != null) {
                    rankList = result.data;
                    codeLiveData.setValue(10008);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        });
    }

    /**
     * The four requests run independently and each sends its own code, so observers should not
     * rely on them arriving in this order.
     */
    public void loadAll() {
        loadLotteryRecord();
        loadRedpackets();
        loadLotteries();
        loadRankList();
    }

    public void drawLottery(String id) {
        LotteryRepository repository = (LotteryRepository) getServices().get("redpacket");
        repository.fetchLotteryRecord(id, new BaseObserver<BaseResponse<LotteryRecordObject>>(getServices().get("redpacket")) {
            @Override
            public void handleResult(BaseResponse<LotteryRecordObject> result) {
                ProgressDialogHelper.dismissProgressDialog();
                if (result != null && result.data != null) {
                    // After a successful draw the prize list is refetched, and the new record is
                    // stored before 10007 is sent.
                    loadLotteries();
                    lotteryRecord = result.data;
                    codeLiveData.setValue(10007);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        });
    }

    public void openRedpacket(int id) {
        LotteryRepository repository = (LotteryRepository) getServices().get("redpacket");
        repository.fetchRedpacketDetail(id, new BaseObserver<BaseResponse<RedpacketObject>>(getServices().get("redpacket")) {
            @Override
            public void handleResult(BaseResponse<RedpacketObject> result) {
                ProgressDialogHelper.dismissProgressDialog();
                if (result != null && result.data != null) {
                    currentRedpacket = result.data;
                    // Every opened packet is flagged as needing an ad; reloading the list then
                    // restarts the countdown timer.
                    currentRedpacket.hasNeedAd = true;
                    loadRedpackets();
                    codeLiveData.setValue(10003);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        });
    }

    public void receiveReward() {
        LotteryRepository repository = (LotteryRepository) getServices().get("redpacket");
        repository.drawLottery(new BaseObserver<BaseResponse>(getServices().get("redpacket")) {
            @Override
            public void handleResult(BaseResponse result) {
                ProgressDialogHelper.dismissProgressDialog();
                // A response with null data sends no code, even if the request itself succeeded.
                if (result != null && result.data != null) {
                    codeLiveData.setValue(10005);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        });
    }

    public void startCountdown() {
        // Cancels any earlier timer first so only one is ticking; two timers would lower every
        // countdown twice per tick.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }

        countdown = new IntervalTimer(0L, 1000L, new IntervalTimer.TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // 刷新红包列表
                if (redpackets != null && redpackets.size() > 0) {
                    int size = redpackets.size();
                    int count = 0;
                    for (int i = 0; i < size; i++) {
                        // Example: countdowns 3, 0, 1 become 2, 0, 0 with count 2, then 1, 0, 0,
                        // then 0, 0, 0 with count 1; only the next tick finds count 0 and stops,
                        // still sending 10002 first.
                        if (redpackets.get(i).countdown > 0) {
                            count++;
                            redpackets.get(i).countdown--;
                        }
                    }
                    codeLiveData.setValue(10002);
                    if (count <= 0) {
                        stopCountdown();
                    }
                } else {
                    // An empty packet list stops the timer straight away without sending a code.
                    stopCountdown();
                }
            }
        });
    }
}
