/*
 * Handles the end of a request for review info. When the request succeeds, its result is cast to
 * ReviewInfo and passed with the host activity to the manager's a method. The task that call
 * returns gets a success listener and a failure listener, both dispatched through
 * TaskRunners.mainThread. When the request fails, only a debug log line is written.
 */
package com.base.common.extension;

import app.ui.clicks.ConsumerAdapter;

import android.util.Log;

import callbacks.IndexedCallback;

import com.google.android.play.core.review.ReviewInfo;

import executors.MainThreadExecutor;

import runtime.Checks;

import tasks.AbstractTask;
import tasks.TaskCompleteListener;
import tasks.TaskImpl;
import tasks.TaskRunners;

public final class InAppReviewListener implements TaskCompleteListener {
    public final com.google.android.play.core.review.b_2 reviewManager;
    public final androidx.appcompat.app.a_2 activity;

    public InAppReviewListener(com.google.android.play.core.review.b_2 reviewManager, androidx.appcompat.app.a_2 activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(AbstractTask request) {
        com.google.android.play.core.review.b_2 manager = this.reviewManager;
        Checks.notNull("$manager", manager);
        androidx.appcompat.app.a_2 host = this.activity;
        Checks.notNull("$this_showInAppReview", host);
        Checks.notNull("request", request);
        if (request.isSuccessful()) {
            // getResult is read only on the success branch and is cast to ReviewInfo, so this
            // listener must be attached to a request that yields review info.
            TaskImpl reviewFlow = manager.a(host, (ReviewInfo) request.getResult());
            ActivityKt$showInAppReview$1$1 activityKt$showInAppReview$1$1 = new ActivityKt$showInAppReview$1$1();
            ConsumerAdapter consumerAdapter = new ConsumerAdapter(1, activityKt$showInAppReview$1$1);
            reviewFlow.getClass();
            MainThreadExecutor executor = TaskRunners.mainThread;
            // Both listeners share the one executor, so either outcome of the flow is delivered
            // through the same dispatcher.
            reviewFlow.addSuccessListener(executor, consumerAdapter);
            reviewFlow.addFailureListener(executor, new IndexedCallback(18, null));
            return;
        }
        // Reached only when the request did not succeed, in which case no review flow is started.
        Log.d("ttt", "Show review failed");
    }
}
