package com.gardenor.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.daltenix.bean.library.LibraryDalteNixBean;
import com.gardenor.daltenix.bean.library.PictureLibraryBean;
import com.gardenor.daltenix.viewmodel.PictureLibraryViewModel;
import com.gardenor.raccoon.common.network.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * O4 picture book library: the library screen's PictureLibraryViewModel loads the filters, then the
 * filtered page (LibraryRepository), against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureLibraryTest {

    @Before
    public void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, AppServer.baseUrl());
        RetrofitManager.getInstance().init(RuntimeEnvironment.getApplication(), "https://igateway.edu-platform.example");
    }

    @After
    public void stopServer() {
        AppServer.stop();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
    }

    private static PictureLibraryViewModel load(int page, String level, String topic, String pay) throws InterruptedException {
        PictureLibraryViewModel vm = new PictureLibraryViewModel();
        vm.loadPictureLibrary(page, level, topic, pay);
        for (int i = 0; i < 250 && Boolean.TRUE.equals(vm.loading.getValue()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(vm.loading.getValue());
        return vm;
    }

    // O4: library list with its filters
    @Test
    public void o4_libraryCombinesFiltersWithFilteredPage() throws Exception {
        PictureLibraryViewModel all = load(1, "", "", "");
        assertFalse(all.loadFailed.getValue());
        PictureLibraryBean bean = all.library.getValue();
        assertEquals(3, bean.searchOption.pay.data.size());
        assertEquals(4, bean.bookList.size());

        assertEquals(2, load(1, "", "Charm of Plants", "").library.getValue().bookList.size());

        LibraryDalteNixBean bus = load(1, "2", "", "Free").library.getValue().bookList.get(0);
        assertEquals("103", bus.id);
        assertTrue(bus.isAvailable() && bus.isFreeIcon());

        // a VIP book stays locked: the server holds no paid membership
        LibraryDalteNixBean vip = load(1, "", "", "Vip").library.getValue().bookList.get(0);
        assertTrue(vip.isVipIcon());
        assertFalse(vip.isAvailable());

        // page 2 of 12 is past the four books
        assertEquals(0, load(2, "", "", "").library.getValue().bookList.size());
    }

    // a failed reload (server gone) clears the list shown before and marks the load failed
    @Test
    public void o4_failedReloadClearsTheOldList() throws Exception {
        PictureLibraryViewModel vm = load(1, "", "", "");
        assertEquals(4, vm.library.getValue().bookList.size());
        AppServer.stop();
        vm.loadPictureLibrary(1, "", "", "");
        for (int i = 0; i < 250 && Boolean.TRUE.equals(vm.loading.getValue()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(vm.loading.getValue());
        assertNull(vm.library.getValue());
        assertTrue(vm.loadFailed.getValue());
    }
}
