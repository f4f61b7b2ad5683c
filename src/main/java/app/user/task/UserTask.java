/*
 * Runnable that adds a share credit for one user: run passes the stored user id and Context to
 * CreditApi.addShareCredit between the NBS pre-run and post-run hooks.
 */
package app.user.task;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.dao.CreditApi;

/**
 * 用户相关的task
 */

@NBSInstrumented
public class UserTask implements Runnable {
    /**
     * Marked transient so serialization skips the instrumentation handler.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private Context mContext;
    private String mUserId;

    public UserTask(String userId, Context context) {
        mUserId = userId;
        mContext = context;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        CreditApi.addShareCredit(mUserId, mContext);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
