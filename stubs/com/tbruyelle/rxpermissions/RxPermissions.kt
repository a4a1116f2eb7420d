// Stand-in for RxPermissions: emits whether the app holds the permission now; it asks for none.
package com.tbruyelle.rxpermissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import rx.Observable

class RxPermissions(private val activity: Activity) {
    fun request(vararg permissions: String): Observable<Boolean> = Observable.just(
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
    )
}
