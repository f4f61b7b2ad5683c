/*
 * Starts a user agreement config fetch when constructed and offers a cached thread pool for
 * background startup work.
 */
package com.gardenor.international.core.app;

import com.gardenor.account.setting.repo.UserAgreementConfigRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApplicationInitializer {

    public ApplicationInitializer() {
        // Field initializers run before this constructor body, so the pool already exists when
        // initTask runs.
        initTask();
    }

    private void initTask() {
        // No callback is supplied, so nothing here receives the result.
        new UserAgreementConfigRepository().getUserAgreementConfig(null);
    }

    /**初始化线程管理器*/
    private ExecutorService cachedThreadScheduler = Executors.newCachedThreadPool();

    public interface AppAsynchronyInitializer {
        void asynchrony();
    }
    public void initAsynchrony(final AppAsynchronyInitializer mAppTopInitializer) {
        // Runs on a pooled thread, reused or created on demand; a null initializer fails on that
        // thread, not in the caller.
        cachedThreadScheduler.execute(()->mAppTopInitializer.asynchrony());
    }

    /**
     * 此方法用于在默认线程池中添加自定义任务
     */
    public void initInThreadPool(Runnable runnable) {
        // Null runnables are dropped instead of reaching the pool.
        if (runnable == null) {
            return;
        }
        cachedThreadScheduler.execute(runnable);
    }
}
