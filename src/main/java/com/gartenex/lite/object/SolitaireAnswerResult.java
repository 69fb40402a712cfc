package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

/**
 * 文件描述：成语接龙答题结果
 */
public class SolitaireAnswerResult extends BaseObject {

     /**
      * 是否正确
      */
     public int is_right;

     /**
      * 获得的金币
      */
     public int reward_num;

     /**
      * 新词
      */
     public Solitaire idiom_model;
}
