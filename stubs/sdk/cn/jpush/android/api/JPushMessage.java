// Stand-in for the JPush SDK's cn.jpush.android.api.JPushMessage (an alias/tag operation result); the stand-in never
// sends one.
package cn.jpush.android.api;

public class JPushMessage {
}
