/*
 * View model for the scan screen, constructed with a remote repository.
 */
package com.base.app.ui.scan

import com.base.data.domain.repository.RemoteRepository

import viewmodel.BaseViewModel

class ScanVM(
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

}
