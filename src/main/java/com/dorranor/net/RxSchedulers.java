/*
 * Holds shared RxJava schedulers: a single-thread scheduler, the io scheduler under two names, the
 * Android main thread, and a lazily created scheduler backed by a fixed pool of 15 threads.
 */
package com.dorranor.net;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

/**
 * description: 线程调度器类
 */
public class RxSchedulers {

    //数据库调度器
    public static final Scheduler database = Schedulers.single();
    //IO调度器
    public static final Scheduler io_3 = Schedulers.io();
    public static final Scheduler io = io_3;
    //主线程线程调度器
    public static final Scheduler ui = AndroidSchedulers.mainThread();

    public static volatile Scheduler mScheduler = null;

    /**
     * io线程池
     *
     * @return mScheduler
     */
    public static Scheduler getScheduler() {
        // Double-checked locking on the volatile field ensures only one pool is created, even when
        // several threads race on the first call.
        if (mScheduler == null) {
            synchronized (RxSchedulers.class) {
                if (mScheduler == null) {
                    mScheduler = Schedulers.from(Executors.newFixedThreadPool(15));
                }
            }
        }
        return mScheduler;
    }

}
