// Stand-in for JMessage's MessageContent: the body of a message.
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
