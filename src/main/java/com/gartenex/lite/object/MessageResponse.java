package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

import java.util.ArrayList;

public class MessageResponse extends BaseObject {
    public ArrayList<MessageObject> data;
}
