// Stand-in for JCore's JCoreInterface: getReportTime() is the push server's clock in seconds;
// here it is the device clock.
package cn.jiguang.api;

public class JCoreInterface {
    public static long getReportTime() {
        return System.currentTimeMillis() / 1000;
    }
}
