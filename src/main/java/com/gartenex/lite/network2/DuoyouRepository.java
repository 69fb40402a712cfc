/*
 * Requests game lists from a separate backend through DuoyouApiClient and DuoyouService. All three
 * methods build the same base parameters: media id, user id from UserManager, device type "2",
 * device identity, page and size. Each signs only the first four with SignUtils, adds the sign to
 * the map, logs the map, and composes the call with applyTransformer(observer), so results reach
 * the observer as a DuoyouNetResponse.
 */
package com.gartenex.lite.network2;

import com.gartenex.lite.application.MyApplication;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.network.DuoyouApiClient;
import com.gartenex.lite.network.service.DuoyouService;
import com.gartenex.lite.object.DuoyouGameObject;
import com.gartenex.lite.object.DuoyouNetResponse;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.util.Logger;
import com.gartenex.lite.util.device.DeviceIdUtils;
import com.gartenex.lite.util.device.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 多游仓库层：多游小游戏列表。
 */
public class DuoyouRepository extends DisposableHolder {

    /** 获取多游小游列表 */
    public void fetchDuoyouGames(int page, int pageSize, BaseObserver<DuoyouNetResponse<ArrayList<DuoyouGameObject>>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("media_id", "YOUR_DUOYOU_MEDIA_ID");
        params.put("user_id", UserManager.getInstance().getUserId());
        params.put("device_type", "2");
        // Read once and reused in both maps, so the signed device_ids value is the same one that
        // is sent.
        String deviceIds = DeviceIdUtils.getDeviceIdentity(MyApplication.getAppContext());
        params.put("device_ids", deviceIds);
        params.put("page", page);
        params.put("size", pageSize);

        // 签名只覆盖媒体、用户与设备参数
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("media_id", "YOUR_DUOYOU_MEDIA_ID");
        signMap.put("user_id", UserManager.getInstance().getUserId());
        signMap.put("device_type", "2");
        signMap.put("device_ids", deviceIds);

        // If signing throws, the stack trace is printed and sign stays null. The null is still put
        // under "sign" and the request is still sent.
        String sign = null;
        try {
            sign = SignUtils.sign(signMap, "YOUR_DUOYOU_APP_SECRET");
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sign", sign);
        // Logs the whole parameter map, sign included, at error level under the tag "DuoyouModel".
        Logger.error("DuoyouModel", params.toString());

        DuoyouApiClient.getInstance()
                .createService(DuoyouService.class)
                .getGameList(params)
                .compose(DuoyouApiClient.getInstance().applyTransformer(observer));
    }

    /** 按类型获取多游小游 */
    public void fetchDuoyouGamesByType(String type, int page, int pageSize,
                                        BaseObserver<DuoyouNetResponse<ArrayList<DuoyouGameObject>>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("media_id", "YOUR_DUOYOU_MEDIA_ID");
        params.put("user_id", UserManager.getInstance().getUserId());
        params.put("device_type", "2");
        String deviceIds = DeviceIdUtils.getDeviceIdentity(MyApplication.getAppContext());
        params.put("device_ids", deviceIds);
        // Apart from the endpoint, this is the only difference from fetchDuoyouGames: type is sent
        // but, like page and size, is not signed.
        params.put("type", type);
        params.put("page", page);
        params.put("size", pageSize);

        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("media_id", "YOUR_DUOYOU_MEDIA_ID");
        signMap.put("user_id", UserManager.getInstance().getUserId());
        signMap.put("device_type", "2");
        signMap.put("device_ids", deviceIds);

        String sign = null;
        try {
            sign = SignUtils.sign(signMap, "YOUR_DUOYOU_APP_SECRET");
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sign", sign);
        Logger.error("DuoyouModel", params.toString());

        DuoyouApiClient.getInstance()
                .createService(DuoyouService.class)
                .getGameListByType(params)
                .compose(DuoyouApiClient.getInstance().applyTransformer(observer));
    }

    /**
     * Uses the same parameters and signing as fetchDuoyouGames, sent to the recommend-list
     * endpoint.
     */
    public void fetchDuoyouRecommendGames(int page, int pageSize,
                                           BaseObserver<DuoyouNetResponse<ArrayList<DuoyouGameObject>>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("media_id", "YOUR_DUOYOU_MEDIA_ID");
        params.put("user_id", UserManager.getInstance().getUserId());
        params.put("device_type", "2");
        String deviceIds = DeviceIdUtils.getDeviceIdentity(MyApplication.getAppContext());
        params.put("device_ids", deviceIds);
        params.put("page", page);
        params.put("size", pageSize);

        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("media_id", "YOUR_DUOYOU_MEDIA_ID");
        signMap.put("user_id", UserManager.getInstance().getUserId());
        signMap.put("device_type", "2");
        signMap.put("device_ids", deviceIds);

        String sign = null;
        try {
            sign = SignUtils.sign(signMap, "YOUR_DUOYOU_APP_SECRET");
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sign", sign);
        Logger.error("DuoyouModel", params.toString());

        DuoyouApiClient.getInstance()
                .createService(DuoyouService.class)
                .getRecommendGameList(params)
                .compose(DuoyouApiClient.getInstance().applyTransformer(observer));
    }
}
