/*
 * Starts the app server once for the class. Each setUp prepares the global state the socket worker
 * reads: a debuggable flag and version name on the package info, device info, the class-socket
 * thread, a silent log sink, the load balancer host in preferences, and GlobalParams. The test
 * starts the SocketManager2 singleton with a listener. It polls ClassSocketServer until user
 * 100001 is a member of the class code, pumps the main looper until onSelfEnter has fired, then
 * leaves and polls until the user is gone. tearDown disconnects the singleton and clears isInClass
 * so the next test starts disconnected.
 */
package com.gardenor.baseclass.socket.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.international.AppProcess;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.AppServer;
import stubserver.ClassSocketServer;

/**
 * The class socket joins a class and leaves it again, through SocketManager2 and its worker
 * (load balancer, SVC login, join request), against the server replacement's class socket.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassSocketJoinLeaveTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty("gardenor.api.baseUrl", AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty("gardenor.api.baseUrl");
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The load balancer list comes from preferences in a debuggable build
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // OR-ing adds the debuggable flag without clearing the other flags.
        info.applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // An installed build carries its version name (the SVC connection request sends it); the
        // manifest here declares none
        info.versionName = "1.0.0";
        AppDeviceInfo.init(app);
        AppProcess.newClassSocketThread();
        // Every sink method does nothing and no log file is given, so logging writes nowhere.
        AppLogger.init(app, new AppLogger.LogSink() {
            @Override public void write(String context, String msg) { }
            @Override public void writeTagged(String tag, String msg) { }
            @Override public void writeH5(String host, String msg) { }
            @Override public File getLogFile() { return null; }
            @Override public void setChannelId(long channelId) { }
            @Override public void close() { }
            @Override public void reset() { }
        });
        // Points the stored load balancer address at the local class socket server.
        SpUtil.putString("server_loadbalance_ip", "server_loadbalance_ip", ClassSocketServer.host());
        // What ClassRouter sets for the seeded lesson (class type 0, appointment 700101) of user 100001
        GlobalParams.lastMessage = "100001";
        GlobalParams.nickName = "Tom";
        GlobalParams.networkType = 0;
        GlobalParams.versionCode = "700101";
        GlobalParams.isInClass = true;
    }

    @After
    public void tearDown() {
        // Runs in @After so the shared singleton is disconnected even when an assertion failed.
        SocketManager2.getInstance().disconnect();
        GlobalParams.isInClass = false;
    }

    @Test
    public void joinsAndLeavesTheClass() throws Exception {
        // The class code is derived from the GlobalParams values set in setUp, and the same code
        // is used to query the server's members.
        long classCode = GlobalParams.packUserCode();
        AtomicReference<JoinClassResponseBean> joined = new AtomicReference<>();
        SocketManager2.SocketListener listener = new SocketManager2.SocketListener() {
            @Override
            public void onSelfEnter(JoinClassResponseBean response, boolean isTeaIn, int consistentSize) {
                joined.set(response);
            }
        };
        SocketManager2 socket = SocketManager2.getInstance();
        socket.prepare();
        socket.addListener(listener);
        socket.start();

        // Membership on the server side is checked first; 100001L is the user set in
        // GlobalParams.lastMessage.
        assertTrue("joined", waitFor(() -> ClassSocketServer.members(classCode).contains(100001L)));
        assertTrue("join answer", waitFor(() -> {
            // The main looper is idled on each poll, so anything queued on the main thread runs
            // before joined is read.
            shadowOf(Looper.getMainLooper()).idle();
            return joined.get() != null;
        }));

        socket.leaveClass();
        assertTrue("left", waitFor(() -> !ClassSocketServer.members(classCode).contains(100001L)));
        socket.removeListener(listener);
    }

    /**
     * Unlike BooleanSupplier, a Check may throw checked exceptions.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Polls every 100 ms for up to 15 s and returns false on timeout, so each assertTrue message
     * names the step that did not happen; exceptions from the check propagate at once.
     */
    private static boolean waitFor(Check check) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (check.ok()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }
}
