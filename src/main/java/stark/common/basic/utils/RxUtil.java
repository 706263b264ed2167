/*
 * create runs doBackground on the RxJava io scheduler with a private emitter. Each onNext posts
 * its value to a main-thread handler, which calls accept unless the optional owner has reached
 * DESTROYED by then. onError and onComplete only set a done flag that stops later values from
 * being posted. No Observable or subscription is involved.
 */
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs a callback's doBackground on a background thread and hands each value it emits, null
 * included, to its accept on the main thread.
 */
public class RxUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    public static <T> void create(Callback<T> callback) {
        // With no owner, every value emitted before completion reaches accept.
        create(null, callback);
    }

    /** As create(callback), but no value reaches accept once owner is destroyed. */
    public static <T> void create(LifecycleOwner owner, Callback<T> callback) {
        Schedulers.io().scheduleDirect(() -> {
            Emitter<T> emitter = new Emitter<>(owner, callback);
            try {
                callback.doBackground(emitter);
            } catch (RuntimeException e) {
                emitter.onError(e);
            }
        });
    }

    private static class Emitter<T> implements ObservableEmitter<T> {
        private final LifecycleOwner mOwner;
        private final Callback<T> mCallback;
        private volatile boolean mDone;

        Emitter(LifecycleOwner owner, Callback<T> callback) {
            mOwner = owner;
            mCallback = callback;
        }

        @Override
        public void onNext(T value) {
            // The done flag is checked on the emitting thread, and the lifecycle is checked later
            // on the main thread. A value emitted before the owner was destroyed is therefore
            // still dropped if it arrives after.
            if (!mDone) {
                MAIN.post(() -> {
                    if (mOwner == null || mOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        mCallback.accept(value);
                    }
                });
            }
        }

        @Override
        public void onError(Throwable error) {
            mDone = true;
            error.printStackTrace();
        }

        @Override
        public void onComplete() {
            mDone = true;
        }

        @Override
        public void setDisposable(Disposable d) {
        }

        @Override
        public void setCancellable(Cancellable c) {
        }

        @Override
        public boolean isDisposed() {
            // doBackground can poll this to stop its work after completing or failing.
            return mDone;
        }

        @Override
        public ObservableEmitter<T> serialize() {
            // No extra serialization is added: calls from several threads go straight to this
            // emitter.
            return this;
        }

        @Override
        public boolean tryOnError(Throwable t) {
            onError(t);
            return true;
        }
    }
}
