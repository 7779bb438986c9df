/*
 * Creates threads named from a fixed prefix per kind plus a per-factory counter. kind is set once
 * in the constructor and picks both the counter's start value and the naming format. The
 * AtomicInteger gives concurrent newThread calls distinct numbers.
 */
package app.asynctask;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CommonUtilsKt;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger counter;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
        // Kinds 1 and 3 start at 0 and every other kind starts at 1. Kind 3 increments before
        // reading, so its first name ends in 1, while kinds 4 and up first end in 2.
        switch (kind) {
            case 0:
                counter = new AtomicInteger(1);
                break;
            case 1:
                counter = new AtomicInteger(0);
                break;
            case 2:
                counter = new AtomicInteger(1);
                break;
            case 3:
                counter = new AtomicInteger(0);
                break;
            default:
                counter = new AtomicInteger(1);
                break;
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger atomicInteger = counter;
        // Kinds 0 and 2 read and then increment, so their first thread is numbered 1. Kind 1
        // numbers from 0 and formats with Locale.US, while kind 2 formats with the default locale.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(runnable, "r");
                return new Thread(runnable, "AsyncTask #" + atomicInteger.getAndIncrement());
            case 1:
                Thread thread = new Thread(runnable);
                String str = "CameraX-core_camera_";
                String format = String.format(Locale.US, str + "%d", Integer.valueOf(atomicInteger.getAndIncrement()));
                thread.setName(format);
                return thread;
            case 2:
                return new Thread(runnable, String.format("firebase-installations-executor-%d", Integer.valueOf(atomicInteger.getAndIncrement())));
            default:
                Intrinsics.checkNotNullParameter(runnable, "r");
                Thread thread2 = new Thread(runnable);
                thread2.setName("LK_RTC_THREAD_" + atomicInteger.incrementAndGet());
                return thread2;
        }
    }
}
