package cn.rongcloud.callplus;

public final class R {

    private R() {

    }
}
