// Stand-in for the JPush SDK's cn.jpush.android.api.CustomMessage (an in-app message); the stand-in never sends one.
package cn.jpush.android.api;

public class CustomMessage {

    public String extra;
}
