// Stand-in for the Duoyou (多游) game-offer SDK's com.duoyou.task.openapi.DyAdApi. jumpAdDetail opens nothing: it
// records the request, which tests read back with getLastUserId() / getLastAdvertId().
package com.duoyou.task.openapi;

import android.content.Context;

public class DyAdApi {

    private static final DyAdApi INSTANCE = new DyAdApi();

    private String lastUserId;
    private String lastAdvertId;

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret) {
    }

    public void jumpAdDetail(Context context, String userId, String advertId) {
        lastUserId = userId;
        lastAdvertId = advertId;
    }

    /** The user id of the last jumpAdDetail request, or null before any. */
    public String getLastUserId() {
        return lastUserId;
    }

    /** The advert id of the last jumpAdDetail request, or null before any. */
    public String getLastAdvertId() {
        return lastAdvertId;
    }
}
