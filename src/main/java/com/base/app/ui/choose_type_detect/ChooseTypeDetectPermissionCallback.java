/*
 * Handles a granted permission for the activity this callback was built with. The activity's
 * lifecycle scope and a body object holding the activity and the stored scanType are passed to
 * b_2.l.
 */
package com.base.app.ui.choose_type_detect;

import runtime.Checks;

import io.ktor.http.b_2;

import java.util.Collection;

import permission.PermissionCallback;

import coroutine.Coroutines;

public final class ChooseTypeDetectPermissionCallback extends PermissionCallback {
    public final ChooseTypeDetectActivity activity;
    public final String scanType;

    public ChooseTypeDetectPermissionCallback(
            ChooseTypeDetectActivity activity,
            String scanType
    ) {
        this.activity = activity;
        this.scanType = scanType;
    }

    @Override
    public void onPermissionGranted(Collection grantedPermissions) {
        // Throws before anything is started if the collection is null; its contents are never
        // read.
        Checks.checkNotNullParameter("grantedPermissions", grantedPermissions);
        ChooseTypeDetectActivity target = this.activity;
        b_2.l(Coroutines.getLifecycleScope(target), null, null, new ChooseTypeDetectActivity$moveToScan$1$1$onPermissionGrated$1(target, this.scanType, null), 3);
    }
}
