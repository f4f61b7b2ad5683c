package com.gardenor.openclass.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.baseclass.bean.OpenClassDetailBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;

import com.gardenor.openclass.ClassTestEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;


/**
 * The booking rules the open class rests on, through the app's OpenClassRepository against the
 * server replacement: the codes the page tells apart (105 already booked, 101 buy first) come back
 * as answers, not errors; a cancel the student cannot make fails with the server's reason; the
 * check made when the teacher enters follows the booking.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenClassBookingRulesTest {

    static final class Answer<T> {
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();
        volatile boolean done;

        DataCallBack<T> callback() {
            return new DataCallBack<T>() {
                @Override
                public void onSuc(T t) {
                    value.set(t);
                    done = true;
                }

                @Override
                public void onError(String msg) {
                    error.set(msg == null ? "" : msg);
                    done = true;
                }
            };
        }

        Answer<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 30_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    private final OpenClassRepository repo = new OpenClassRepository();

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
    }

    @After
    public void tearDown() {
        ClassTestEnv.tearDown();
    }

    private OpenClassFollowBean follow(String classId) throws Exception {
        Answer<OpenClassFollowBean> a = new Answer<>();
        repo.follow(classId, a.callback());
        assertNull(a.await().error.get());
        return a.value.get();
    }

    private Answer<OpenClassFollowBean> unfollow(String classId) throws Exception {
        Answer<OpenClassFollowBean> a = new Answer<>();
        repo.unfollow(classId, a.callback());
        return a.await();
    }

    private boolean holds(String classId) throws Exception {
        Answer<OpenClassFollowBean> a = new Answer<>();
        repo.checkAppoint(classId, a.callback());
        return a.await().value.get() != null;
    }

    private OpenClassDetailBean detail(String classId) throws Exception {
        Answer<OpenClassDetailBean> a = new Answer<>();
        repo.loadData(classId, a.callback());
        assertNull(a.await().error.get());
        return a.value.get();
    }

    @Test
    public void bookingCodesAreAnswersTheRoomTellsApart() throws Exception {
        // booked already (the seeded class on now): 105, handed on as an answer with its code
        assertEquals("105", follow("700105").code);
        // a paid class: 101, buy a class card first; it stays unbooked
        OpenClassDetailBean paid = detail("700113");
        assertTrue(paid.isPay());
        assertEquals("101", follow("700113").code);
        assertFalse(detail("700113").isReserved());
    }

    @Test
    public void freeClassBookedThenCancelled() throws Exception {
        OpenClassDetailBean free = detail("700111");
        assertTrue(free.isFree());
        assertFalse(free.isReserved());
        assertFalse(holds("700111"));

        assertEquals("1", follow("700111").code);
        assertTrue(detail("700111").isReserved());
        assertTrue(holds("700111"));

        assertNull(unfollow("700111").error.get());
        assertFalse(holds("700111"));
        // a second cancel fails with the server's reason
        assertEquals("You have not booked this class", unfollow("700111").error.get());
    }
}
