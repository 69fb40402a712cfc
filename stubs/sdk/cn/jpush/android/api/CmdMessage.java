// Stand-in for the JPush SDK's cn.jpush.android.api.CmdMessage (an SDK command result); the stand-in never sends one.
package cn.jpush.android.api;

public class CmdMessage {
}
