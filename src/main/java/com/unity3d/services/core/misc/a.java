/*
 * Stores the given queue and builds a timer-package object from the timeout, the queue's current
 * size, an empty callback and a lifecycle value; the constructor leaves c unset.
 */
package com.unity3d.services.core.misc;

import java.util.Queue;

public class a<T> {

    public Queue<T> b;
    public b<T> c;
    public com.unity3d.services.core.timer.d a_4;

    public a(Queue<T> queue, Integer timeout, com.unity3d.services.ads.gmascar.utils.a scarUtils) {
        b = queue;
        a_4 = new com.unity3d.services.core.timer.d(timeout, queue.size(), new com.unity3d.services.core.timer.b() {

        }, com.unity3d.services.core.lifecycle.a.a);
    }

}
