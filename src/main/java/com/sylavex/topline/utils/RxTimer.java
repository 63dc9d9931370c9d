/*
 * Runs a callback once after a delay, or repeatedly at a fixed period, and delivers each tick on
 * the Android main thread. Both start methods store their subscription in one shared field, so
 * cancel stops only the most recently started timer while earlier ones keep running. Errors and
 * completion are ignored.
 */
package com.sylavex.topline.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Description: 基于Rxjava实现,延迟操作和轮询操作
 * 延迟操作 rxTimer.timer(time, new RxTimer.IRxNext() {
            @Override
            public void doNext(long number) {}
        });
 * 轮询操作 rxTimer.interval(time, new RxTimer.IRxNext() {
            @Override
            public void doNext(long number) {}
        });
 * 取消 rxTimer.cancel()
 */
public class RxTimer {
    /**
     * Set in onSubscribe, which runs during subscribe, so it is ready for cancel as soon as timer
     * or interval returns.
     */
    private Disposable mDisposable;

    /**
     * 延迟,一次性计时操作
     *        @param milliseconds 毫秒
     * @param iRxNext         结果响应
     */
    public  void timer(long milliseconds, final IRxNext iRxNext) {
        // Emits a single 0 after the delay and then completes, so doNext receives 0 once.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (null != iRxNext) {
                            iRxNext.doNext(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 间隔,循环计时操作
     *  @param milliseconds  毫秒
     * @param iRxNext         结果响应
     */
    public  void interval(long milliseconds, final IRxNext iRxNext) {
        // The first tick comes after one full period, not immediately: with 1000 ms, doNext gets 0
        // at 1 s, 1 at 2 s, 2 at 3 s, and so on until cancelled.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (null != iRxNext) {
                            iRxNext.doNext(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 取消计时
     */
    public  void cancel() {
        // Does nothing before any start or once the subscription is already disposed, so repeated
        // calls have no effect.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    //结果的响应
    public interface IRxNext {
        /**
         * number is the tick index from the source, starting at 0.
         */
        void doNext(long number);
    }
}
