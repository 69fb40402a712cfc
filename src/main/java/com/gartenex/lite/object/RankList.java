/*
 * Data holder for a ranking screen: the current user's own entry, the ranked list of other users
 * and the reward tiers. Only MyInfo adds logic, which turns its numeric rank into a display label.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

import java.util.List;

public class RankList extends BaseObject {

    public MyInfo my_info;
    public List<Rank> list;
    public List<RankReward> rank_reward;


    public static class MyInfo{
        public String rank_money;
        public int rank;
        public String head;
        public String nickname;
        public String user_id;

        /**
         * Returns the ranked label with the number filled in, for example rank 3 gives "第3名".
         */
        public String getRankNum(){
            // A rank of zero or below counts as not ranked and gets a fixed label.
            if(rank <=0 ) return "未上榜";
            return String.format("第%s名",rank);
        }
    }


    public static class Rank{
        public String rank_money;
        public String head;
        public String nickname;
        public String user_id;
    }

    public static class RankReward{
        public String desc;
        public String reward_num;
        public String id;
        public String rank;
        public String created_at;
        public String reward_type;
    }
}
